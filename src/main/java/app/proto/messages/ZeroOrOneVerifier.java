/*
 * Enum range check for NestedMessage's schema; isInRange holds only for 0 and 1.
 */
package app.proto.messages;

import com.google.protobuf.Internal;

public final class ZeroOrOneVerifier implements Internal.EnumVerifier {
    public static final ZeroOrOneVerifier INSTANCE = new ZeroOrOneVerifier();

    @Override
    public final boolean isInRange(int number) {
        return number == 0 || number == 1;
    }
}
