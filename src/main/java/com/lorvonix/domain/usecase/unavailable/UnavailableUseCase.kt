/*
 * Switches the driver to unavailable on the server and keeps the local availability state and its
 * broadcasts in step. execute first refuses the change when a trip id is stored or the trip
 * manager cannot connect. Otherwise it broadcasts Pending, sends the last known coordinates
 * through setUnavailable and maps the response with EmptyResultMapper. The final broadcast depends
 * on whether that result is a Failure.
 */
package com.lorvonix.domain.usecase.unavailable

import api.TripApi
import bonus.flags.BonusFlagSource
import broadcast.BroadcastManager
import com.lorvonix.data.model.request.UnavailableRequest
import com.lorvonix.domain.exception.CannotChangeSwitchException
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import com.lorvonix.widget.availability.AvailabilityState
import app.driver.DriverIdStore
import app.location2.LocationProvider
import result.ApiResult
import app.trip.TripManager

/**
 * A [BaseApiUseCase] handling the api calls for returning unavailable status
 */
class UnavailableUseCase(
    private val tripManager: TripManager,
    private val repository: TripApi,
    private val locationProvider: LocationProvider,
    private val broadcasts: BroadcastManager,
    private val tripID: DriverIdStore,
) : BaseApiUseCase<Unit, BonusFlagSource>() {
    /**
     * perform has no logic of its own; it hands the same params to execute.
     */
    override suspend fun perform(params: BonusFlagSource): ApiResult<Unit> = execute(params)
    suspend fun execute(params: BonusFlagSource): ApiResult<Unit> {
        // This guard returns before any broadcast or request, so listeners receive no Pending
        // state for a refused change.
        if (tripID.hasTripId() || !tripManager.canConnect.get()) {
            return ApiResult.Failure(CannotChangeSwitchException())
        }
        // Pending is sent before the location fetch and the network call, so listeners see it for
        // the whole wait.
        broadcasts.send(AvailabilityState.Pending())
        // Only the first component of the fetched pair is used for the request coordinates.
        val (location, _) = locationProvider.fetchLastLocation()
        val result = EmptyResultMapper.map(
            repository.setUnavailable(
                request = UnavailableRequest(
                    latitude = location.latitude,
                    longitude = location.longitude
                )
            )
        )
        // The state reset and the Available(false) broadcast happen only when the call succeeded;
        // otherwise the unchanged local state is sent again. The API result is returned as it is.
        if (result !is ApiResult.Failure) {
            tripManager.setTripState(0)
            broadcasts.send(AvailabilityState.Available(false))
        } else {
            broadcasts.send(AvailabilityState.Available(tripManager.isAvailable()))
        }

        return result
    }

    companion object {
        const val TAG = "UnavailableUseCase"
    }
}
