package app.home.state

/**
 * Badge of the region choice (MiriNia) button on the home screen.
 */
sealed class MiriNiaBadgeState {

    /** The feature is not offered to this driver. */
    object Unavailable : MiriNiaBadgeState()

    /** Region choice can be used; [remainingText] is the remaining count. */
    data class Available(val remainingText: String, val hasRemaining: Boolean, val isActive: Boolean) : MiriNiaBadgeState()

    /** A region choice is running; [text] tells the minutes left. */
    data class InUse(val text: String) : MiriNiaBadgeState()
}
