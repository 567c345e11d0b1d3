package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.K7_2;

public final class ThreeValueVerifier implements K7_2 {
    public static final ThreeValueVerifier INSTANCE = new ThreeValueVerifier();

    @Override
    public final boolean a(int value) {
        return !(value != 0 && value != 1 && value != 2);
    }
}
