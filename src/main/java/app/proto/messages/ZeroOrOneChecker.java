package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.K7_2;

public final class ZeroOrOneChecker implements K7_2 {
    public static final ZeroOrOneChecker INSTANCE = new ZeroOrOneChecker();

    @Override
    public final boolean a(int number) {
        return number == 0 || number == 1;
    }
}
