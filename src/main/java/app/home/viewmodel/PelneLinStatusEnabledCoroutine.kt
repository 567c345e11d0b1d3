package app.home.viewmodel

import kotlin.coroutines.Continuation
import app.extensions.postEvent

suspend fun HomeViewModel.pelneLinStatusEnabledCoroutine(posState: Boolean) {
    if (posState) {
        _showPelneLin.postEvent(true)
        logPelneLinVisibility(true)
    } else {
        // Read before setTripState(0), so the loading flag reflects the trip state before the
        // reset.
        val activeTrip = tripManager.hasActiveTrip()
        _openPosPayment.postEvent(activeTrip)
        tripManager.setTripState(0)
    }
}

/** The soft-POS status's success step with [posState], as the home screen's click hands it to executeWithDefaults. */
class PelneLinStatusEnabledCoroutine(
    completion: Continuation<*>?,
    private val viewModel: HomeViewModel,
    private val posState: Boolean,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(result: Unit) = viewModel.pelneLinStatusEnabledCoroutine(posState)
}
