package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.C7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;

public final class EmptyWrapper extends C7_2 implements j8_2 {
    // Always fails; only the constructor taking an instance is usable.
    public EmptyWrapper() {
        super((H7_2) null);
        throw null;
    }

    public EmptyWrapper(H7_2 defaultInstance) {
        super(defaultInstance);
    }
}
