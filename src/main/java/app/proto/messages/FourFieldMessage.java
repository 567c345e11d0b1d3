/*
 * Protobuf lite message with a bits int and three MessageLite parts. The static block assigns
 * DEFAULT_INSTANCE before registering it, and cases 2, 4 and 5 of dynamicMethod read that field.
 * The block sits above the method, but that placement has no effect on the order in which they
 * run.
 */
package app.proto.messages;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;

public final class FourFieldMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final FourFieldMessage DEFAULT_INSTANCE;
    private int bits;
    private MessageLite firstPart;
    private MessageLite secondPart;
    private MessageLite thirdPart;

    static {
        FourFieldMessage fourFieldMessage = new FourFieldMessage();
        DEFAULT_INSTANCE = fourFieldMessage;
        registerDefaultInstance(FourFieldMessage.class, fourFieldMessage);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object other, Object unused) {
        // Ordinal 0 returns byte 1 without examining any of the three parts; ordinal 1 and any
        // ordinal above 5 get null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new FourFieldMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
