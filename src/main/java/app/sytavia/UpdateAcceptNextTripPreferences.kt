/*
 * Suspend function object that sends the accept-next-trip preference to the API. It hands the
 * result to SetTripStateAction on success or ToggleTripStateAction on failure, and both receive
 * the same requested value.
 */
package app.sytavia

import app.sytavia.TripViewModel as SytaViaViewModel
import result.handleResult as onResult

class UpdateAcceptNextTripPreferences(
    private val viewModel: SytaViaViewModel,
    private val isAccepted: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val result = viewModel.nextTripPreferenceUseCase.executeApi(isAccepted)
        result.onResult(
            onSuccess = { SetTripStateAction(viewModel, isAccepted).invoke(it) },
            onFailure = { ToggleTripStateAction(viewModel, isAccepted).invoke(it) }
        )
    }
}
