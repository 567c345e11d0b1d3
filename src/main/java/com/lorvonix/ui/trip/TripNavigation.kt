package com.lorvonix.ui.trip

/**
 * Navigation options of the trip screens.
 */
object TripNavigation {
    /**
     * Transition used when a trip screen is shown; None swaps the screen without animation.
     */
    enum class Animation {
        None
    }
}
