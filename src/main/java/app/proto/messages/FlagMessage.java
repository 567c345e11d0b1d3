package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.O7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.n;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;

public final class FlagMessage extends H7_2 implements j8_2 {
    private int bitField;
    private boolean enabled;
    private String name = "";
    private O7_2 values = q8_2.d;

    private static final FlagMessage DEFAULT_INSTANCE;

    static {
        FlagMessage m = new FlagMessage();
        DEFAULT_INSTANCE = m;
        H7_2.l(FlagMessage.class, m);
    }

    @Override
    public final Object p(int op, H7_2 arg) {
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                FlagMessage m = DEFAULT_INSTANCE;
                return new r8_2(m, "", objects);
            case 3:
                return new FlagMessage();
            case 4:
                return new n(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
