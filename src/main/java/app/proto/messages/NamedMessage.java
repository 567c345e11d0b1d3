package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;

public final class NamedMessage extends H7_2 implements j8_2 {
    private static final NamedMessage DEFAULT_INSTANCE;
    private int bits;
    private boolean enabled;
    private j2_2 firstPart;
    private BaseBinding nested;
    private String name = "";

    @Override
    public final Object p(int method, H7_2 other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new r8_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new NamedMessage();
            case 4:
                return new A_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        NamedMessage namedMessage = new NamedMessage();
        DEFAULT_INSTANCE = namedMessage;
        l(NamedMessage.class, namedMessage);
    }
}
