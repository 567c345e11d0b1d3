package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;

public final class PairMessage extends H7_2 implements j8_2 {
    private static final PairMessage DEFAULT_INSTANCE;
    private int firstValue;
    private int secondValue;

    @Override
    public final Object p(int method, H7_2 other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new r8_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new PairMessage();
            case 4:
                return new j1_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        PairMessage pairMessage = new PairMessage();
        DEFAULT_INSTANCE = pairMessage;
        l(PairMessage.class, pairMessage);
    }
}
