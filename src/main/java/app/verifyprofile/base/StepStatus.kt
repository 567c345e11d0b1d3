/*
 * Two step states, failed and pending, each with an integer code.
 */
package app.verifyprofile.base

enum class StepStatus(val code: Int) {
    FAILED(1),
    PENDING(0);
    companion object
}
