/*
 * Restores the server session for the current socket ID and uses the outcome to shut the local
 * trip down. The repository response is reduced to a Unit result. On failure the trip manager
 * disconnects with the error's message, without notifying the server. On success it closes
 * instead. The same result is returned in both cases, and perform simply delegates to execute.
 */
package com.lorvonix.domain.usecase.sessionrestore.profilesessionrestore

import result.ApiResult
import result.isSuccess
import result.castFailure
import com.lorvonix.R
import com.lorvonix.data.model.request.SessionRestoreRequest
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import config.AppConfigRepository
import app.resources.ResourceProvider
import app.driver.TextValue
import app.trip.TripManager

class ProfileSessionRestoreUseCase(
    private val socketID: TextValue,
    private val resources: ResourceProvider,
    private val tripManager: TripManager,
    private val repository: AppConfigRepository,
) : BaseApiUseCase<Unit, Unit>() {

    companion object {
        const val TAG = "ProfileSessionRestoreUseCase"
    }

    override suspend fun perform(param: Unit) = execute()

    suspend fun execute(): ApiResult<Unit> {
        val request = SessionRestoreRequest(socketID.value)
        // A successful response keeps none of its payload and becomes Success(Unit), while any
        // other response is cast to a Unit-typed failure.
        var result: ApiResult<Unit> = repository.restoreSession(request).let {
            if (it.isSuccess) {
                when (it) {
                    is ApiResult.Success -> ApiResult.Success(Unit)
                    is ApiResult.Failure -> it
                }
            } else {
                it.castFailure()
            }
        }

        result = if (result is ApiResult.Failure) {
            val error = result.exception
            // A null exception message falls back to the common error string, so disconnect always
            // gets a non-null reason.
            tripManager.disconnect(
                error.message ?: resources.getString(R.string.common_error),
                notifyServer = false
            )
            result
        } else {
            tripManager.close()
            result
        }

        return result
    }
}
