/*
 * Protobuf lite message with two int counts and a MessageLite child. Its schema objects include
 * ZeroOrOneVerifier.INSTANCE, whose isInRange accepts only 0 and 1.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;

public final class NestedMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final NestedMessage DEFAULT_INSTANCE;
    private int countA;
    private int countB;
    private MessageLite child;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object other, Object unused) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // The verifier sits among the schema objects so the runtime can check enum numbers
                // against it; for example, a value of 2 fails isInRange.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ZeroOrOneVerifier.INSTANCE, ""});
            case 3:
                return new NestedMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        NestedMessage nestedMessage = new NestedMessage();
        // Stored before registration, so case 5 and the registry return this same object.
        DEFAULT_INSTANCE = nestedMessage;
        registerDefaultInstance(NestedMessage.class, nestedMessage);
    }
}
