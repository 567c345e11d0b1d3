package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.C3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.D3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.E3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.L_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;

public final class FourFieldMessage extends H7_2 implements j8_2 {
    private static final FourFieldMessage DEFAULT_INSTANCE;
    private int bits;
    private C3_2 firstPart;
    private E3_2 secondPart;
    private D3_2 thirdPart;

    static {
        FourFieldMessage fourFieldMessage = new FourFieldMessage();
        DEFAULT_INSTANCE = fourFieldMessage;
        l(FourFieldMessage.class, fourFieldMessage);
    }

    @Override
    public final Object p(int method, H7_2 other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new r8_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new FourFieldMessage();
            case 4:
                return new L_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
