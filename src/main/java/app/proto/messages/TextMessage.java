package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.F5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.O_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.c5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;

public final class TextMessage extends H7_2 implements j8_2 {
    private static final TextMessage DEFAULT_INSTANCE;
    private int bits;
    private boolean enabled;
    private c5_2 firstPart;
    private F5_2 secondPart;
    private byte memoizedFlag = 2;
    private String text = "";

    @Override
    public final Object p(int method, H7_2 other) {
        switch (method - 1) {
            case 0:
                return memoizedFlag;
            case 2:
                return new r8_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new TextMessage();
            case 4:
                return new O_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedFlag = other == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        TextMessage textMessage = new TextMessage();
        DEFAULT_INSTANCE = textMessage;
        l(TextMessage.class, textMessage);
    }
}
