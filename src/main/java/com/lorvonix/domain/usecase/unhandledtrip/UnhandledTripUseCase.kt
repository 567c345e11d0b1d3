/*
 * Checks with the trip API whether a trip is still unhandled and returns it as a UI model. Both
 * entry points end in execute. checkCurrentTrip takes the trip id stored for the current driver
 * and marks the call as an initial check. Only a successful initial check changes shared
 * TripManager state: it logs the lock state, switches the tracked trip if needed and sets the trip
 * lock.
 */
package com.lorvonix.domain.usecase.unhandledtrip

import api.TripApi
import com.lorvonix.domain.exception.TripNotFoundException
import com.lorvonix.domain.model.parammodel.CheckUnhandledTripParameter
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.driver.JwtDriverId
import app.preferences.LocalStorage
import result.ApiResult
import result.ApiResult.Failure
import result.ApiResult.Success
import app.trip.TripManager

class UnhandledTripUseCase internal constructor(
    private val driverId: JwtDriverId,
    private val tripManager: TripManager,
    private val repository: TripApi,
    private val localStorage: LocalStorage,
    private val resultMapper: UnhandledTripResultMapper
) : BaseApiUseCase<ZenraLixUIModel, CheckUnhandledTripParameter>() {

    companion object {
        const val TAG = "UnhandledTripUseCase"
    }

    override suspend fun perform(parameter: CheckUnhandledTripParameter): ApiResult<ZenraLixUIModel> {
        return execute(parameter)
    }

    suspend fun checkCurrentTrip(): ApiResult<ZenraLixUIModel> {
        // This goes through executeApi from the base class rather than calling execute directly.
        // initialCheck is set so that a found trip is adopted by the trip manager.
        return executeApi(CheckUnhandledTripParameter(tripId = localStorage.getTripId(driverId), initialCheck = true))
    }

    suspend fun execute(parameter: CheckUnhandledTripParameter): ApiResult<ZenraLixUIModel> {
        val id = parameter.tripId

        // A null or empty id fails at once, without calling the API.
        if (id.isNullOrEmpty()) return Failure(TripNotFoundException())

        val trip = repository.checkUnhandledTrip(id)
        val tripInformation = UnhandledTripInformation(tripId = id, trip = trip)

        val result = resultMapper.map(tripInformation)

        if (result is Success && parameter.initialCheck) {
            // The event is logged before the lock is set, so currentLockState records the state
            // the check found.
            tripManager.analytics.logEvent(
                "TripLockState",
                mapOf(
                    "function" to "unhandledTrip",
                    "currentLockState" to tripManager.tripLock.get().toString(),
                    "tripId" to id
                )
            )

            with(tripManager.tripId) {
                // Payment state is reset only when the check finds a different trip from the one
                // tracked; the same id keeps its payment state.
                if (getTripId() != id) {
                    tripManager.resetPayment()
                    setTripId(id)
                }
            }
            // This sets the lock only if it is currently false, and leaves a lock that is already
            // set as it is.
            tripManager.tripLock.compareAndSet(false, true)
        }
        return result
    }
}
