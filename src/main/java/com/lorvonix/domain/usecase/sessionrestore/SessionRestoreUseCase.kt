/*
 * Restores a driver session from the server and applies the result to the shared TripManager
 * state. execute builds a request from the socket id, calls the repository and maps the response
 * together with the manager's pending-payment flag into a SessionRestoreUIModel. The three restore
 * entry points each call executeApi and differ only in what they do around onRestored on success
 * and in how they disconnect on failure. onRestored either re-enters the restored trip, locks it
 * and publishes counter events, or returns the manager to an available state.
 */
package com.lorvonix.domain.usecase.sessionrestore

import app.extensions.isTrue
import app.extensions.unboxLongOrZero
import app.driver.TextValue
import app.trip.TripManager
import app.trip5.ActiveFlag
import app.trip5.TripEventsProvider
import result.ApiResult
import com.lorvonix.data.model.event.CounterData
import com.lorvonix.data.model.event.VerifyActivatedModel
import com.lorvonix.data.model.request.SessionRestoreRequest
import com.lorvonix.domain.exception.CollectionCancellationException
import com.lorvonix.domain.model.TripStatusType
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import config.AppConfigRepository

class SessionRestoreUseCase(
    private val socketId: TextValue,
    private val tripManager: TripManager,
    private val repository: AppConfigRepository,
    private val tripUpdateChecker: ActiveFlag,
    private val tripEventsProvider: TripEventsProvider,
    private val resultMapper: SessionRestoreResultMapper
) : BaseApiUseCase<SessionRestoreUIModel, Unit>() {

    /**
     * The Unit parameter is ignored; execute takes the same request path.
     */
    override suspend fun perform(param: Unit): ApiResult<SessionRestoreUIModel> = execute(param)


    suspend fun execute(parameters: Unit = Unit): ApiResult<SessionRestoreUIModel> {
        val request = SessionRestoreRequest(socketId.value)
        val response = repository.restoreSession(request)
        // paymentPending is read at call time, so the mapped model reflects the manager's payment
        // state when this request finished.
        return resultMapper.mapResult(
            SessionRestoreResultInformation(
                response,
                tripManager.paymentPending
            )
        )
    }

    /**
     * Publishes a counter event and then a verify-activated event carrying the same flag; a null
     * counterStartedAt is sent as 0.
     */
    suspend fun emitIfTripStatusIsActive(evneVoUIModel: EvneVoUIModel) {
        tripEventsProvider.publishCounter(
            CounterData(
                evneVoUIModel.verifyActivated,
                evneVoUIModel.counterStartedAt.unboxLongOrZero()
            )
        )

        tripEventsProvider.publishVerifyActivated(
            VerifyActivatedModel(
                evneVoUIModel.verifyActivated
            )
        )
    }

    suspend fun initialRestore(): ApiResult<SessionRestoreUIModel> {
        return with(executeApi(Unit)) {
            when (this) {
                is ApiResult.Success -> {
                    // The manager is closed before onRestored applies the new state; on failure
                    // this path disconnects without notifying the server.
                    tripManager.close()
                    onRestored(data)
                }
                is ApiResult.Failure -> {
                    // Cancelled collection is treated as no error, so it never triggers a
                    // disconnect.
                    if (exception !is CollectionCancellationException) {
                        tripManager.disconnect(exception.description, false)
                    }
                }
            }
            this
        }
    }

    suspend fun serviceRestore(): ApiResult<SessionRestoreUIModel> {
        return with(executeApi(Unit)) {
            when (this) {
                is ApiResult.Success -> {
                    onRestored(data)
                    // Emitting after onRestored means collectors of mutableRestoreFlow see the
                    // model only once the manager state is already updated.
                    tripManager.mutableRestoreFlow.emit(this.data)
                }
                is ApiResult.Failure -> {
                    if (exception !is CollectionCancellationException) {
                        // Unlike the other entry points, a failed service restore disconnects with
                        // notifyServer set to true.
                        tripManager.disconnect(exception.description, notifyServer = true)
                    }
                }
            }
            this
        }
    }

    /**
     * Plain restore: no close beforehand and no emission afterwards.
     */
    suspend fun sessionRestore(): ApiResult<SessionRestoreUIModel> {
        return with(executeApi(Unit)) {
            when (this) {
                is ApiResult.Success -> onRestored(data)
                is ApiResult.Failure -> {
                    if (exception !is CollectionCancellationException) {
                        tripManager.disconnect(exception.description, false)
                    }
                }
            }
            this
        }
    }

    suspend fun onRestored(item: SessionRestoreUIModel) {
        if (item.hasActiveTrip) {
            when {
                // A waiting payment takes priority over tripStatus and restarts the trip whatever
                // its status; ACTIVE and ONGOING also clear the update flag, DONE only sets state
                // 1, and other statuses change nothing here.
                item.endTrip?.payment?.isWaitingPayment.isTrue() -> {
                    tripManager.startTrip(item.tripId)
                }
                else -> when (item.tripStatus) {
                    TripStatusType.ACTIVE, TripStatusType.ONGOING -> {
                        tripManager.startTrip(item.tripId)
                        tripUpdateChecker.active = false
                    }
                    TripStatusType.DONE -> {
                        tripManager.setTripState(1)
                    }
                    else -> {}
                }
            }

            tripManager.analytics.logEvent(
                "TripLockState",
                mapOf(
                    "function" to "restore",
                    "currentLockState" to tripManager.tripLock.get().toString(),
                    "tripId" to item.tripId
                )
            )

            // A different restored trip resets the payment state before taking its id
            if (tripManager.tripId.getTripId() != item.tripId) {
                tripManager.resetPayment()
                tripManager.tripId.setTripId(item.tripId)
            }

            // compareAndSet sets the lock only if it was false, so an already locked trip stays
            // locked.
            tripManager.tripLock.compareAndSet(false, true)
            tripManager.notifier.notifyChange()
            // connected becomes true only when sytaVia exists and has a nextTrip.
            tripManager.connected = item.sytaVia?.nextTrip != null

            item.evneVo?.let { emitIfTripStatusIsActive(it) }
        } else {
            val available = item.isAvailable
            if (tripManager.tripLock.get()) {
                tripManager.resetToAvailable()
            }

            // Only states 0 or 1 are overwritten; for example state 1 is updated to match
            // availability, while state 2 is left as is.
            if (tripManager.tripState.get() <= 1) {
                tripManager.updateTripState(available)
            }
        }
        // Applied in both branches, so acceptNextTrip always ends up in enabled.
        tripManager.enabled = item.acceptNextTrip
    }

    companion object {
        const val TAG: String = "SessionRestoreUseCase"
    }
}
