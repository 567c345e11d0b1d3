package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.O7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.g1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.v4_2;

public final class IntListMessage extends H7_2 implements j8_2 {
    private int bitField;
    private int limit;
    private O7_2 values = q8_2.d;
    private O7_2 copies = values;

    private static final IntListMessage DEFAULT_INSTANCE;

    static {
        IntListMessage m = new IntListMessage();
        DEFAULT_INSTANCE = m;
        H7_2.l(IntListMessage.class, m);
    }

    @Override
    public final Object p(int op, H7_2 arg) {
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", v4_2.class, "", ""};
                IntListMessage m = DEFAULT_INSTANCE;
                return new r8_2(m, "", objects);
            case 3:
                return new IntListMessage();
            case 4:
                return new g1_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
