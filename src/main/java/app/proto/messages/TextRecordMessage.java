package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.O7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Q0_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuq;

public final class TextRecordMessage extends H7_2 implements j8_2 {
    private int bitField;
    private String text = "";
    private int count;
    private O7_2 items = q8_2.d;

    private static final TextRecordMessage DEFAULT_INSTANCE;

    static {
        TextRecordMessage m = new TextRecordMessage();
        DEFAULT_INSTANCE = m;
        H7_2.l(TextRecordMessage.class, m);
    }

    public static TextRecordMessage parseFrom(byte[] data, s7_2 registry) throws zbuq {
        return (TextRecordMessage) H7_2.s(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object p(int op, H7_2 arg) {
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ContainerMessage.class};
                TextRecordMessage m = DEFAULT_INSTANCE;
                return new r8_2(m, "", objects);
            case 3:
                return new TextRecordMessage();
            case 4:
                return new Q0_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public final int getCount() {
        return count;
    }

    public final String getText() {
        return text;
    }

    public final O7_2 getItems() {
        return items;
    }
}
