/*
 * Protobuf lite message with bits, a MessageLite part, a number, a flag, a kind int and a text
 * string. Its schema objects end with ZeroOrOneChecker.INSTANCE.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;

public final class StringMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final StringMessage DEFAULT_INSTANCE;
    private int bits;
    private MessageLite firstPart;
    private int number;
    private boolean enabled;
    private int kind;
    /**
     * Empty, not null, on every new instance.
     */
    private String text = "";

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object other, Object unused) {
        // Ordinal 0 returns 1 without checking firstPart.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // ZeroOrOneChecker gives the runtime a range test for enum numbers: 0 and 1 pass,
                // 5 does not.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ZeroOrOneChecker.INSTANCE});
            case 3:
                return new StringMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        StringMessage stringMessage = new StringMessage();
        DEFAULT_INSTANCE = stringMessage;
        registerDefaultInstance(StringMessage.class, stringMessage);
    }
}
