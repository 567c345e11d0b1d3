/*
 * Protobuf-lite message with a string, a long, two repeated lists and a bit field; its message
 * info names TimingMessage as a nested type, and ListHolderMessage in turn names this class.
 * dynamicMethod answers the runtime's requests from the one DEFAULT_INSTANCE created in the static
 * block.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

public final class SegmentMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField;
    private String label = "";
    private long startTime;
    private Internal.ProtobufList scores = emptyProtobufList();
    /**
     * Starts as the same list object as scores, so both are empty on a new message.
     */
    private Internal.ProtobufList boxes = scores;

    private static final SegmentMessage DEFAULT_INSTANCE;

    static {
        SegmentMessage m = new SegmentMessage();
        DEFAULT_INSTANCE = m;
        registerDefaultInstance(SegmentMessage.class, m);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object arg, Object unused) {
        switch (op.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // Six schema entries, with TimingMessage.class the only class, which lets the
                // runtime create nested timing messages when parsing.
                Object[] objects = new Object[]{"", "", "", "", TimingMessage.class, ""};
                SegmentMessage m = DEFAULT_INSTANCE;
                return newMessageInfo(m, "", objects);
            case 3:
                return new SegmentMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
