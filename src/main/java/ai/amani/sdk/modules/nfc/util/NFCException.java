/*
 * Maps raw exception text to a short user-facing message by case-sensitive substring checks.
 */
package ai.amani.sdk.modules.nfc.util;

import kotlin.text.StringsKt;

public final class NFCException {
    public enum Exceptions {
        TAG_WAS_LOST("Tag was lost."),
        CONNECTION_FAILED("Failed to connect"),
        NO_VALID("No valid file selected, path = null"),
        JAVA_EXCEPTION("java.io.IOException");

        public final String message;

        Exceptions(String section) {
            message = section;
        }
        public final String getException(){
            return this.message;
        }
    }

    /**
     * The first match wins, so "java.io.IOException: Failed to connect" yields "Connection is
     * failed", because that check comes before the IOException one.
     */
    @SuppressWarnings("ComplexRedundantLabeledStatement")
    public final String exceptionHandler(String exception) {
        String text;
        exceptionBlock:{
            if (!StringsKt.contains(exception, Exceptions.TAG_WAS_LOST.getException(), false)) {
                if (StringsKt.contains(exception, Exceptions.CONNECTION_FAILED.getException(), false)) {
                    text = "Connection is failed";
                    break exceptionBlock;
                }
                if (StringsKt.contains(exception, Exceptions.NO_VALID.getException(), false)) {
                    text = "Invalid key";
                    break exceptionBlock;
                }
                // Text that contains "java.io.IOException" but none of the earlier phrases falls
                // through to "Tag was lost"; any other unmatched text gets "General exception".
                if (!StringsKt.contains(exception, Exceptions.JAVA_EXCEPTION.getException(), false)) {
                    text = "General exception";
                    break exceptionBlock;
                }
            }
            text = "Tag was lost";
        }
        return text;
    }
}
