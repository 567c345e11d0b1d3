/*
 * Protobuf-lite message of three longs, a float and a bit field, named as a nested type in
 * SegmentMessage's message info. Its dynamicMethod gives the lite runtime the schema, new
 * instances, builders and the DEFAULT_INSTANCE registered in the static block.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;

public final class TimingMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField;
    private long startMillis;
    private long endMillis;
    /**
     * Stored as its own field rather than computed, so nothing keeps it equal to endMillis minus
     * startMillis.
     */
    private long durationMillis;
    /**
     * Defaults to 0.0f, unlike ScoreThresholdMessage's score, which starts at 0.5.
     */
    private float confidence;

    private static final TimingMessage DEFAULT_INSTANCE;

    static {
        TimingMessage m = new TimingMessage();
        DEFAULT_INSTANCE = m;
        registerDefaultInstance(TimingMessage.class, m);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object arg, Object unused) {
        switch (op.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                TimingMessage m = DEFAULT_INSTANCE;
                return newMessageInfo(m, "", objects);
            case 3:
                return new TimingMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
