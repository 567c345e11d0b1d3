package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.u_2;

public final class ScoreThresholdMessage extends H7_2 implements j8_2 {
    private int bitField;
    private float score = 0.5f;
    private long timestamp;

    private static final ScoreThresholdMessage DEFAULT_INSTANCE;

    static {
        ScoreThresholdMessage m = new ScoreThresholdMessage();
        DEFAULT_INSTANCE = m;
        H7_2.l(ScoreThresholdMessage.class, m);
    }

    @Override
    public final Object p(int op, H7_2 arg) {
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                ScoreThresholdMessage m = DEFAULT_INSTANCE;
                return new r8_2(m, "", objects);
            case 3:
                return new ScoreThresholdMessage();
            case 4:
                return new u_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
