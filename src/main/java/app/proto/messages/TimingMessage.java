package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.g1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;

public final class TimingMessage extends H7_2 implements j8_2 {
    private int bitField;
    private long startMillis;
    private long endMillis;
    private long durationMillis;
    private float confidence;

    private static final TimingMessage DEFAULT_INSTANCE;

    static {
        TimingMessage m = new TimingMessage();
        DEFAULT_INSTANCE = m;
        H7_2.l(TimingMessage.class, m);
    }

    @Override
    public final Object p(int op, H7_2 arg) {
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                TimingMessage m = DEFAULT_INSTANCE;
                return new r8_2(m, "", objects);
            case 3:
                return new TimingMessage();
            case 4:
                return new g1_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
