package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.C7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;

public final class ProtoBuilderBase extends C7_2 implements j8_2 {
    // The no-argument constructor is unusable: it always fails before the superclass runs.
    public ProtoBuilderBase() {
        super(noDefaultMessage());
    }

    public ProtoBuilderBase(H7_2 message) {
        super(message);
    }

    private static H7_2 noDefaultMessage() {
        throw null;
    }
}
