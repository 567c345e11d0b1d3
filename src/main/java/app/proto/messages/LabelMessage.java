package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.b1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;

public final class LabelMessage extends H7_2 implements j8_2 {
    private int bitField;
    private int id;
    private String text = "";

    private static final LabelMessage DEFAULT_INSTANCE;

    static {
        LabelMessage m = new LabelMessage();
        DEFAULT_INSTANCE = m;
        H7_2.l(LabelMessage.class, m);
    }

    @Override
    public final Object p(int op, H7_2 arg) {
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                LabelMessage m = DEFAULT_INSTANCE;
                return new r8_2(m, "", objects);
            case 3:
                return new LabelMessage();
            case 4:
                return new b1_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
