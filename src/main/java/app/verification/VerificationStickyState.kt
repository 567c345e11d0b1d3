package app.verification

/**
 * The verification banner pinned on the home screen: hidden, or showing the server's message for a
 * required verification or for one in progress.
 */
sealed class VerificationStickyState {

    object Hidden : VerificationStickyState()

    data class Required(val message: String) : VerificationStickyState()

    data class InProgress(val message: String) : VerificationStickyState()
}
