package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.b1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;

public final class StringMessage extends H7_2 implements j8_2 {
    private static final StringMessage DEFAULT_INSTANCE;
    private int bits;
    private j2_2 firstPart;
    private int number;
    private boolean enabled;
    private int kind;
    private String text = "";

    @Override
    public final Object p(int method, H7_2 other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new r8_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ZeroOrOneChecker.INSTANCE});
            case 3:
                return new StringMessage();
            case 4:
                return new b1_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        StringMessage stringMessage = new StringMessage();
        DEFAULT_INSTANCE = stringMessage;
        l(StringMessage.class, stringMessage);
    }
}
