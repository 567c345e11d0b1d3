package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.d_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2;

public final class PipelineOptionsMessage extends H7_2 implements j8_2 {
    private int bitField;
    private r1_2 input;
    private int mode;
    private NamedMessage settings;
    private w4_2 threshold;
    private A3_2 output;
    // Cached result of the initialization check.
    private byte memoizedIsInitialized = 2;

    private static final PipelineOptionsMessage DEFAULT_INSTANCE;

    static {
        PipelineOptionsMessage m = new PipelineOptionsMessage();
        DEFAULT_INSTANCE = m;
        H7_2.l(PipelineOptionsMessage.class, m);
    }

    @Override
    public final Object p(int op, H7_2 arg) {
        boolean initialized = true;
        switch (op - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new r8_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ThreeValueVerifier.INSTANCE, "", ""});
            case 3:
                return new PipelineOptionsMessage();
            case 4:
                return new d_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                if (arg == null) {
                    initialized = false;
                }
                memoizedIsInitialized = initialized ? (byte) 1 : (byte) 0;
                return null;
        }
    }
}
