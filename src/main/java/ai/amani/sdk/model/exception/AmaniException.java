/*
 * A checked exception that carries an integer code and a message string, both fixed at
 * construction and exposed through getters.
 */
package ai.amani.sdk.model.exception;

import kotlin.jvm.internal.Intrinsics;

public final class AmaniException extends Exception {
    private final int exceptionCode;
    private final String exceptionMessage;

    public AmaniException(int exceptionCode, String exceptionMessage) {
        super();
        // A null message makes this Kotlin check throw, so getExceptionMessage never returns null.
        Intrinsics.checkNotNullParameter(exceptionMessage, "exceptionMessage");
        this.exceptionCode = exceptionCode;
        this.exceptionMessage = exceptionMessage;
    }

    public final int getExceptionCode() {
        return this.exceptionCode;
    }

    public final String getExceptionMessage() {
        return this.exceptionMessage;
    }
}
