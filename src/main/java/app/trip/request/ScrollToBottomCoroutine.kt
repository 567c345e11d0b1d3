package app.trip.request

import kotlinx.coroutines.delay

// Gives the list time to lay out before refreshing the scroll button.
suspend fun TripRequestFragment.scrollToBottom() {
    // This suspends in the caller's scope, so cancelling that scope skips the refresh.
    delay(200)
    updateScrollButtonVisibility()
}
