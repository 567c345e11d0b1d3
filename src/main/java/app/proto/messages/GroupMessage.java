package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.O7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.m;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;

public final class GroupMessage extends H7_2 implements j8_2 {
    private O7_2 items = q8_2.d;

    private static final GroupMessage DEFAULT_INSTANCE;

    static {
        GroupMessage message = new GroupMessage();
        DEFAULT_INSTANCE = message;
        H7_2.l(GroupMessage.class, message);
    }

    @Override
    public final Object p(int op, H7_2 arg) {
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", FlagMessage.class};
                GroupMessage message = DEFAULT_INSTANCE;
                return new r8_2(message, "", objects);
            case 3:
                return new GroupMessage();
            case 4:
                return new m(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
