package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.O7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.t_2;

public final class ContainerMessage extends H7_2<ContainerMessage, t_2> implements j8_2 {
    private int bitField;
    private String name = "";
    private O7_2 entries = q8_2.d;

    private static final ContainerMessage DEFAULT_INSTANCE;

    static {
        ContainerMessage m = new ContainerMessage();
        DEFAULT_INSTANCE = m;
        H7_2.l(ContainerMessage.class, m);
    }

    @Override
    public final Object p(int op, H7_2 arg) {
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", LabelMessage.class, ""};
                ContainerMessage m = DEFAULT_INSTANCE;
                return new r8_2(m, "", objects);
            case 3:
                return new ContainerMessage();
            case 4:
                return new t_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
