/*
 * Enum range check that accepts only 0, 1 and 2 and rejects any other number, such as -1 or 3.
 */
package app.proto.messages;

import com.google.protobuf.Internal;

public final class UpToTwoVerifier implements Internal.EnumVerifier {
    public static final UpToTwoVerifier INSTANCE = new UpToTwoVerifier();

    @Override
    public final boolean isInRange(int number) {
        if (number == 0 || number == 1 || number == 2) {
            return true;
        }
        return false;
    }
}
