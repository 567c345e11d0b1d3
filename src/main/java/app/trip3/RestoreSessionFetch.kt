package app.trip3

import result.ApiResult
import kotlin.coroutines.Continuation

/**
 * Fetch step of a session restore started from the trip screen: asks the backend for the session.
 */
class RestoreSessionFetch(
    private val viewModel: TripViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> ApiResult<Any?> {
    override suspend fun invoke(): ApiResult<Any?> = viewModel.fetchSessionRestore()
}
