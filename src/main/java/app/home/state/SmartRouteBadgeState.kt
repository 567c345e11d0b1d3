package app.home.state

/**
 * Badge of the smart route button on the home screen.
 */
sealed class SmartRouteBadgeState {

    /** Smart route is off; the badge is not shown. */
    object Hidden : SmartRouteBadgeState()

    /** Smart route is on; [remainingText] is the remaining count, [hasRemaining] false at zero. */
    data class Visible(val hasRemaining: Boolean, val remainingText: String) : SmartRouteBadgeState()
}
