/*
 * Enumerates verification outcomes with integer codes, where BANNED, though not the first entry,
 * holds 0.
 */
package ui.injection

enum class VerificationResult(val code: Int) {
    BIO_VERIFICATION_SUCCESS(1),
    BANNED(0),
    UNKNOWN_ERROR(2),
    REFERENCE_PHOTO_FAILED(3),
    REFERENCE_PHOTO_SUCCESS(4);

    companion object {
    }
}
