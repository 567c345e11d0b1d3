package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.O7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.X2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.k;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.n5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;

public final class DocumentMessage extends H7_2 implements j8_2 {
    private int bitField;
    private String title = "";
    private O7_2 blocks = q8_2.d;
    private O7_2 lines = blocks;
    private O7_2 words = lines;
    private n5_2 language;
    private X2_2 layout;

    private static final DocumentMessage DEFAULT_INSTANCE;

    static {
        DocumentMessage m = new DocumentMessage();
        DEFAULT_INSTANCE = m;
        H7_2.l(DocumentMessage.class, m);
    }

    @Override
    public final Object p(int op, H7_2 arg) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                DocumentMessage m = DEFAULT_INSTANCE;
                return new r8_2(m, "", objects);
            case 3:
                return new DocumentMessage();
            case 4:
                return new k(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
