/*
 * Models verification as a closed set of states, where only the banned and required states carry a
 * message.
 */
package ui.injection

sealed interface VerificationState {
    data class DriverBanned(val message: String) : VerificationState
    object Idle : VerificationState
    object Verified : VerificationState
    data class VerificationRequired(val message: String) : VerificationState
}
