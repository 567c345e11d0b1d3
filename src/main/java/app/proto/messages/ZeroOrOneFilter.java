/*
 * Enum range check passing only 0 and 1, referenced by TabularMessage's schema; -1 fails.
 */
package app.proto.messages;

import com.google.protobuf.Internal;

public final class ZeroOrOneFilter implements Internal.EnumVerifier {
    public static final ZeroOrOneFilter INSTANCE = new ZeroOrOneFilter();

    @Override
    public final boolean isInRange(int number) {
        return number == 0 || number == 1;
    }
}
