package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Q_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.t3_2;

public final class TabularMessage extends H7_2 implements j8_2 {
    private static final TabularMessage DEFAULT_INSTANCE;
    private int bits;
    private t3_2 firstPart;
    private TabularDetailsMessage nested;
    private int rowCount;

    @Override
    public final Object p(int method, H7_2 other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new r8_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ZeroOrOneFilter.INSTANCE, "", ""});
            case 3:
                return new TabularMessage();
            case 4:
                return new Q_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        TabularMessage tabularMessage = new TabularMessage();
        DEFAULT_INSTANCE = tabularMessage;
        l(TabularMessage.class, tabularMessage);
    }
}
