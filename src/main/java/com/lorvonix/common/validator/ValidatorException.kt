package com.lorvonix.common.validator

/**
 * displayType is carried with a message that cannot be null.
 */
class ValidatorException(val displayType: ErrorType, override val message: String) : Exception(message) {

    /**
     * The text shown for the failed check; the same string as message.
     */
    val errorText: String
        get() = message

    /**
     * How the error is shown. FormField branches on the ordinal: NONE clears the error, DEFAULT
     * opens a bottom sheet, INLINE shows the text under the field and TOAST shows it as a toast.
     */
    enum class ErrorType {
        NONE,
        DEFAULT,
        INLINE,
        TOAST
    }
}
