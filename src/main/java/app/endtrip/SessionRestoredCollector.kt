/*
 * Activates toll status handling whenever a restored session has an active trip awaiting payment.
 */
package app.endtrip

import app.extensions.isTrue

internal suspend fun EndTripViewModel.collectSessionRestored() {
    tripManager.sessionEvents.flow.collect { state ->
        if (state.hasActiveTrip && state.endTrip?.payment?.isWaitingPayment.isTrue) {
            tollStatusHandler.activate()
        }
    }
}
