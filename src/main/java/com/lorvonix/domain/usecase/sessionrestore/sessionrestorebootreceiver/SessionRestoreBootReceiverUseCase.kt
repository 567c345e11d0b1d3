/*
 * Restores the session for the current socket ID and maps the response into a DTO that says
 * whether an active trip should resume. A repository failure is cast through unchanged, and a
 * success with null data becomes a Failure carrying EmptyDataException. When a trip is flagged and
 * this call wins the trip lock, it sets the trip state and starts ActiveTripService with the
 * "startForeground" action. The mapped result is returned whether or not the service was started.
 */
package com.lorvonix.domain.usecase.sessionrestore.sessionrestorebootreceiver

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import result.ApiResult
import result.castFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.SessionRestoreRequest
import com.lorvonix.domain.model.AvailabilityType
import com.lorvonix.domain.model.uimodel.SessionRestoreBootReceiverDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.service.trip.ActiveTripService
import config.AppConfigRepository
import app.extensions.orEmpty
import extensions.orZero
import app.driver.TextValue
import app.trip.TripManager

class SessionRestoreBootReceiverUseCase(
    private val socketID: TextValue,
    private val tripManager: TripManager,
    private val repository: AppConfigRepository
) : BaseApiUseCase<SessionRestoreBootReceiverDTO, Unit>() {

    companion object {
        const val TAG = "SessionRestoreUseCase"
    }

    override suspend fun perform(param: Unit) = execute()

    suspend fun execute(): ApiResult<SessionRestoreBootReceiverDTO> {
        val request = SessionRestoreRequest(socketID.value)
        val result: ApiResult<SessionRestoreBootReceiverDTO> =
            repository.restoreSession(request).let { result ->
                when (result) {
                    is ApiResult.Failure -> {
                        result.castFailure()
                    }
                    is ApiResult.Success -> {
                        val data = result.data.data
                        if (data == null) {
                            ApiResult.Failure(EmptyDataException)
                        } else {
                            // hasTrip needs both a driver status different from the UNAVAILABLE
                            // type and a non-empty active trip ID. A missing status is compared as
                            // 0 and a missing ID as "", so a response without trips always yields
                            // hasTrip false and an empty tripId.
                            ApiResult.Success(
                                SessionRestoreBootReceiverDTO(
                                    hasTrip = AvailabilityType.UNAVAILABLE.type != data.driver?.status.orZero() && data.trips?.active?.id.orEmpty().isNotEmpty(),
                                    tripId = data.trips?.active?.id.orEmpty()
                                )
                            )
                        }
                    }
                }
            }

        // Restore trip
        if (result is ApiResult.Success && result.data.hasTrip && tripManager.tripLock.compareAndSet(false, true)) {
            // Reached only when compareAndSet flips tripLock from false to true, so overlapping
            // calls start the service at most once; this use case never resets the flag.
            tripManager.tripState.set(2)

            // The bundle is empty, so the intent carries no trip data, only the action.
            val tripBundle = Bundle()
            val intent = Intent(tripManager.context, ActiveTripService::class.java).apply {
                putExtras(tripBundle)
                action = "startForeground"
            }
            // From Android O on, a service started while the app may be in the background must go
            // through startForegroundService. Older versions use a plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(tripManager.context, intent)
            } else {
                tripManager.context.startService(intent)
            }
        }

        // The caller gets the mapped result even when the service start was skipped because the
        // lock was already taken.
        return result
    }
}
