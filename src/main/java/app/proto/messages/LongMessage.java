/*
 * Protobuf lite message with a timestamp, a values list and bits, shaped like LongListMessage. The
 * difference is that ordinal 4 returns a MessageWrapper built on the default instance.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

public final class LongMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final LongMessage DEFAULT_INSTANCE;
    private int bits;
    private long timestamp;
    private Internal.ProtobufList values = emptyProtobufList();

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object other, Object unused) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LongMessage();
            case 4:
                // MessageWrapper only forwards the default instance to the library Builder
                // constructor.
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Assigned to the field before registerDefaultInstance, so the field and the registry hold
        // the same object.
        LongMessage longMessage = new LongMessage();
        DEFAULT_INSTANCE = longMessage;
        registerDefaultInstance(LongMessage.class, longMessage);
    }
}
