package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.C7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.H7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;

public final class MessageWrapper extends C7_2 implements j8_2 {
    public MessageWrapper(H7_2 defaultInstance) {
        super(defaultInstance);
    }
}
