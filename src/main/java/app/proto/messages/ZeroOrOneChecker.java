/*
 * Enum range check accepting only 0 and 1, used by StringMessage; 2 returns false.
 */
package app.proto.messages;

import com.google.protobuf.Internal;

public final class ZeroOrOneChecker implements Internal.EnumVerifier {
    public static final ZeroOrOneChecker INSTANCE = new ZeroOrOneChecker();

    @Override
    public final boolean isInRange(int number) {
        return number == 0 || number == 1;
    }
}
