package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.E0_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.O7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;

public final class FlaggedMessage extends H7_2 implements j8_2 {
    private static final FlaggedMessage DEFAULT_INSTANCE;
    private Object payload;
    private int presenceBits = 0;
    private byte memoizedFlag = 2;
    private O7_2 items = q8_2.d;

    @Override
    public final Object p(int method, H7_2 other) {
        switch (method - 1) {
            case 0:
                return memoizedFlag;
            case 2:
                return new r8_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", E0_2.class});
            case 3:
                return new FlaggedMessage();
            case 4:
                return new l1_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedFlag = other == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        FlaggedMessage flaggedMessage = new FlaggedMessage();
        DEFAULT_INSTANCE = flaggedMessage;
        l(FlaggedMessage.class, flaggedMessage);
    }
}
