/*
 * Protobuf lite message holding a flag, two MessageLite parts, a name string and bits. Its
 * dynamicMethod hands the runtime its schema, new instances, builders and the shared default.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;

public final class NamedMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final NamedMessage DEFAULT_INSTANCE;
    private int bits;
    private boolean enabled;
    private MessageLite firstPart;
    private MessageLite nested;
    /**
     * Starts as the empty string, so a fresh or default instance has a non-null name.
     */
    private String name = "";

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object other, Object unused) {
        // Ordinal 0 returns byte 1, so the memoized check always answers initialized; ordinals
        // that are not listed, such as 1, return null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new NamedMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        NamedMessage namedMessage = new NamedMessage();
        DEFAULT_INSTANCE = namedMessage;
        registerDefaultInstance(NamedMessage.class, namedMessage);
    }
}
