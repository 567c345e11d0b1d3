package ui.injection

/**
 * Sticky message of the verification flow shown on the home screen: an information or an error.
 */
sealed interface VerificationMessage {
    val text: String

    data class InfoMessage(override val text: String) : VerificationMessage

    data class ErrorMessage(override val text: String) : VerificationMessage
}
