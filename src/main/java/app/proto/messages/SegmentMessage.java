package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.O7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;

public final class SegmentMessage extends H7_2 implements j8_2 {
    private int bitField;
    private String label = "";
    private long startTime;
    private O7_2 scores = q8_2.d;
    private O7_2 boxes = scores;

    private static final SegmentMessage DEFAULT_INSTANCE;

    static {
        SegmentMessage m = new SegmentMessage();
        DEFAULT_INSTANCE = m;
        H7_2.l(SegmentMessage.class, m);
    }

    @Override
    public final Object p(int op, H7_2 arg) {
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", "", "", TimingMessage.class, ""};
                SegmentMessage m = DEFAULT_INSTANCE;
                return new r8_2(m, "", objects);
            case 3:
                return new SegmentMessage();
            case 4:
                return new A_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
