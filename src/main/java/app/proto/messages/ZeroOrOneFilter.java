package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.K7_2;

public final class ZeroOrOneFilter implements K7_2 {
    public static final ZeroOrOneFilter INSTANCE = new ZeroOrOneFilter();

    @Override
    public final boolean a(int number) {
        return number == 0 || number == 1;
    }
}
