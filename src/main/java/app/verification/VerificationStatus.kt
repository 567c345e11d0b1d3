package app.verification

/**
 * Where the home screen stands in the bio verification flow; every home view model starts from
 * [IDLE]. With a reference photo the driver goes on to [BIO_VERIFICATION], without one to
 * [ADD_REFERENCE_PHOTO].
 */
enum class VerificationStatus {
    IDLE,
    BIO_VERIFICATION,
    ADD_REFERENCE_PHOTO
}
