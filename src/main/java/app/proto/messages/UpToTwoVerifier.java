package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.K7_2;

public final class UpToTwoVerifier implements K7_2 {
    public static final UpToTwoVerifier INSTANCE = new UpToTwoVerifier();

    @Override
    public final boolean a(int number) {
        if (number == 0 || number == 1 || number == 2) {
            return true;
        }
        return false;
    }
}
