package ui.injection

/**
 * Step of the profile verification flow; passed between screens as the
 * "argVerificationFlowType" extra.
 */
enum class UiState {
    IDLE,
    BIO_VERIFICATION,
    SMS_VERIFICATION,
    ADD_REFERENCE_PHOTO
}
