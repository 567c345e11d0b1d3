/*
 * Two states in which isEnabled is false for NotAvailable and true for Available.
 */
package cancel.state

sealed class RemainingCountState(val isEnabled: Boolean) {

    data object NotAvailable : RemainingCountState(isEnabled = false) {
        override fun toString() = "NotAvailable"
    }

    /**
     * Visibility is stored separately from enablement, so an Available state can be enabled while
     * its count stays hidden.
     */
    data class Available(
        val isRemainingCountVisible: Boolean,
        val remainingCountText: String
    ) : RemainingCountState(isEnabled = true) {
        override fun toString() = "Available(" +
                "isRemainingCountVisible=$isRemainingCountVisible, " +
                "remainingCountText=$remainingCountText)"
    }
}
