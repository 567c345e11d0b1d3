package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.t1_2;

public final class ThresholdOptions extends H7_2 implements j8_2 {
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
    public final Object p(int method, H7_2 other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new r8_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", UpToTwoVerifier.INSTANCE, "", "", "", ""});
            case 3:
                return new ThresholdOptions();
            case 4:
                return new t1_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ThresholdOptions thresholdOptions = new ThresholdOptions();
        DEFAULT_INSTANCE = thresholdOptions;
        l(ThresholdOptions.class, thresholdOptions);
    }
}
