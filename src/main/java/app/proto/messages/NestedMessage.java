package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.V0_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;

public final class NestedMessage extends H7_2 implements j8_2 {
    private static final NestedMessage DEFAULT_INSTANCE;
    private int countA;
    private int countB;
    private BaseBottomSheetFragment child;

    @Override
    public final Object p(int method, H7_2 other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new r8_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ZeroOrOneVerifier.INSTANCE, ""});
            case 3:
                return new NestedMessage();
            case 4:
                return new V0_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        NestedMessage nestedMessage = new NestedMessage();
        DEFAULT_INSTANCE = nestedMessage;
        l(NestedMessage.class, nestedMessage);
    }
}
