/*
 * Enum range check that accepts only 0, 1 and 2, used by PipelineOptionsMessage's schema.
 */
package app.proto.messages;

import com.google.protobuf.Internal;

public final class ThreeValueVerifier implements Internal.EnumVerifier {
    public static final ThreeValueVerifier INSTANCE = new ThreeValueVerifier();

    @Override
    public final boolean isInRange(int value) {
        // Example: 2 passes, while 3 or -1 fails.
        return !(value != 0 && value != 1 && value != 2);
    }
}
