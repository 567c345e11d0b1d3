/*
 * Protobuf lite message made of two int values with no presence field. Its dynamicMethod serves
 * the runtime from a single default instance that is registered during class initialization.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;

public final class PairMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final PairMessage DEFAULT_INSTANCE;
    private int firstValue;
    private int secondValue;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object other, Object unused) {
        // Ordinal 0 always answers byte 1, ordinal 3 gives a new empty PairMessage and ordinal 5
        // the shared default; any ordinal not listed returns null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new PairMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        PairMessage pairMessage = new PairMessage();
        DEFAULT_INSTANCE = pairMessage;
        registerDefaultInstance(PairMessage.class, pairMessage);
    }
}
