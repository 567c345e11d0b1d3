package app.trip3

import result.ApiResult
import kotlin.coroutines.Continuation

/**
 * Failure step of a session restore started from the trip screen: the availability is reset with
 * no value, so the trip manager decides what is broadcast (as in TripViewModel.restore).
 */
class RestoreSessionFailure(
    private val viewModel: TripViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(failure: ApiResult.Failure) {
        viewModel.updateAvailability()
    }
}
