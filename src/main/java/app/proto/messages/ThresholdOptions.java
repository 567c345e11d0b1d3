/*
 * Protobuf lite options message with nonzero field defaults: batch size 5, both flags true,
 * thresholds 0.3, 0.5 and 0.85, maxCount -1 and mode 1, while scale stays 0. Its schema objects
 * include UpToTwoVerifier.INSTANCE.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;
import com.google.protobuf.GeneratedMessageLite;

public final class ThresholdOptions extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ThresholdOptions DEFAULT_INSTANCE;
    private int batchSize = 5;
    private int bits;
    private boolean enabledA = true;
    private boolean enabledB = true;
    private float highThreshold = 0.85f;
    private int maxCount = -1;
    private int mode = 1;
    private float midThreshold = 0.5f;
    private float scale;
    private float lowThreshold = 0.3f;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object other, Object unused) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // UpToTwoVerifier lets the runtime accept enum numbers 0 through 2; isInRange
                // rejects 3.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", UpToTwoVerifier.INSTANCE, "", "", "", ""});
            case 3:
                return new ThresholdOptions();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The field initializers have already run by this point, so the registered default carries
        // the starting values above.
        ThresholdOptions thresholdOptions = new ThresholdOptions();
        DEFAULT_INSTANCE = thresholdOptions;
        registerDefaultInstance(ThresholdOptions.class, thresholdOptions);
    }
}
