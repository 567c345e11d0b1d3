/*
 * Protobuf-lite message carrying a float score, a long and a bit field, with no nested message
 * types in its message info. The static block registers DEFAULT_INSTANCE, and dynamicMethod serves
 * it, fresh instances, builders and the schema to the lite runtime.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;
import com.google.protobuf.GeneratedMessageLite;

public final class ScoreThresholdMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField;
    /**
     * Starts at 0.5 instead of 0, so a new or default message reads a score of 0.5 until it is
     * set.
     */
    private float score = 0.5f;
    private long timestamp;

    private static final ScoreThresholdMessage DEFAULT_INSTANCE;

    static {
        ScoreThresholdMessage m = new ScoreThresholdMessage();
        DEFAULT_INSTANCE = m;
        registerDefaultInstance(ScoreThresholdMessage.class, m);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object arg, Object unused) {
        switch (op.ordinal()) {
            case 0:
                // Always 1, so the initialization check passes without examining score or
                // timestamp.
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                ScoreThresholdMessage m = DEFAULT_INSTANCE;
                return newMessageInfo(m, "", objects);
            case 3:
                return new ScoreThresholdMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
