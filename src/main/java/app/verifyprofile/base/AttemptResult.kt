/*
 * Three attempt outcomes, each paired with an integer code.
 */
package app.verifyprofile.base

enum class AttemptResult(val code: Int) {
    PENDING(0),
    SUCCESS(1),
    FAILED(2);
    companion object
}
