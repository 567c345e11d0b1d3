package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.g;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;

public final class ResultUnionMessage extends H7_2 implements j8_2 {
    private int bitField = 0;
    private Object result;

    private static final ResultUnionMessage DEFAULT_INSTANCE;

    static {
        ResultUnionMessage m = new ResultUnionMessage();
        DEFAULT_INSTANCE = m;
        H7_2.l(ResultUnionMessage.class, m);
    }

    @Override
    public final Object p(int op, H7_2 arg) {
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", LongListMessage.class, LongMessage.class};
                ResultUnionMessage m = DEFAULT_INSTANCE;
                return new r8_2(m, "", objects);
            case 3:
                return new ResultUnionMessage();
            case 4:
                return new g(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
