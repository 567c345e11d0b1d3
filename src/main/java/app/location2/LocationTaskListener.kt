/*
 * Turns a completed location-settings task into one resume of a waiting coroutine with an
 * `ApiResult`. Success requires GPS or network location to be usable. A resolvable failure carries
 * its resolution intent out to the caller, and any other API failure is wrapped in
 * `BaseException`.
 */
package app.location2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import result.ApiResult

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.lorvonix.data.exception.BaseException
import com.lorvonix.domain.exception.LocationNotObtainedException
import com.lorvonix.domain.exception.ResolveRequiredException

/**
 * The task must produce a `LocationSettingsResponse`, because the result is cast to it whatever
 * `TResult` is.
 */
class LocationTaskListener<TResult>(
    private val continuation: Continuation<ApiResult<Unit>>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        try {
            // `getResult(ApiException::class.java)` rethrows a task failure of that type so it
            // reaches the catch below. Other exception types are not caught here.
            val locationSettingsStates =
                (task.getResult(ApiException::class.java) as LocationSettingsResponse).locationSettingsStates
            // Success needs the states to be present with GPS or network location usable. Anything
            // else is reported as location not obtained.
            if (locationSettingsStates === null || !(locationSettingsStates.isGpsUsable || locationSettingsStates.isNetworkLocationUsable)) {
                continuation.resume(ApiResult.Failure(LocationNotObtainedException()))
            } else {
                continuation.resume(ApiResult.Success(Unit))
            }
        } catch (e: ApiException) {
            when (e.statusCode) {
                // the user can resolve the settings problem
                6 -> {
                    // The cast assumes that status 6 arrives as a `ResolvableApiException`. Its
                    // `PendingIntent` travels in `ResolveRequiredException` so the caller can
                    // launch the resolution.
                    val resolvable = e as ResolvableApiException
                    val pendingIntent = resolvable.resolution
                    continuation.resume(
                        ApiResult.Failure(
                            ResolveRequiredException(pendingIntent)
                        )
                    )
                }

                else -> {
                    // Every other status code is wrapped unchanged, keeping the original
                    // exception.
                    continuation.resume(ApiResult.Failure(BaseException(e)))
                }
            }
        }
    }
}
