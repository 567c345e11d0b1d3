/*
 * Switches the driver to available. It refuses while a trip id is stored, marks the widget
 * pending, picks a location, sends it to the trip API, and then updates the trip state and the
 * widget from the outcome. The location starts as the last known fix and is replaced only by a
 * fresh fix that succeeds within the timeout.
 */
package com.lorvonix.domain.usecase.available

import api.TripApi
import app.driver.DriverIdStore
import app.location2.LatLon
import app.location2.LocationProvider
import app.manager.BroadcastSender
import app.trip.TripManager
import result.ApiResult
import bonus.flags.BonusFlagSource
import com.lorvonix.data.model.request.AvailableRequest
import com.lorvonix.domain.exception.CannotChangeSwitchException
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import com.lorvonix.widget.availability.AvailabilityState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

class AvailableUseCase(
    private val repository: TripApi,
    private val tripManager: TripManager,
    private val locationProvider: LocationProvider,
    private val broadcastManager: BroadcastSender,
    private val tripID: DriverIdStore
) : BaseApiUseCase<Unit, BonusFlagSource>() {

    companion object {
        const val TAG = "AvailableUseCase"
        /**
         * This is how many milliseconds the fresh location lookup may take, so 7_000 is seven
         * seconds.
         */
        const val LOCATION_TIMEOUT = 7_000L
    }

    override suspend fun perform(param: BonusFlagSource): ApiResult<Unit> = execute(param)

    suspend fun execute(param: BonusFlagSource): ApiResult<Unit> {
        // While a trip id is stored, availability cannot be switched, and no widget state is
        // sent.
        if (tripID.hasTripId()) {
            return ApiResult.Failure(CannotChangeSwitchException())
        }

        broadcastManager.sendWidgetState(AvailabilityState.Pending())

        // The last known location is the fallback for when the fresh lookup fails or times out;
        // only its LatLon part is sent on.
        var location: Pair<LatLon, Boolean> = locationProvider.fetchLastLocation()

        // On timeout withTimeoutOrNull returns null, and a Failure leaves location unchanged, so
        // makeAvailable still runs with the fallback.
        withTimeoutOrNull(LOCATION_TIMEOUT) {
            (locationProvider.getCurrentLocation() as? ApiResult.Success)?.let {
                location = it.data
            }
        }

        return makeAvailable(location.first)
    }

    suspend fun makeAvailable(latLon: LatLon): ApiResult<Unit> {
        val result = EmptyResultMapper.toEmptyResult(
            repository.setAvailable(AvailableRequest(latLon.latitude, latLon.longitude))
        )

        //If parent job is cancelled, ignore the result.
        //Durayı değiştierme isteği iptal edildi
        if (result is ApiResult.Failure) {
            // A failure caused by cancellation returns early, so neither the trip state nor the
            // widget is updated.
            if (result.exception.cause is CancellationException) {
                return result
            }
        }

        // The trip state and the widget both receive true on success and false on any other
        // failure.
        tripManager.updateTripState(result is ApiResult.Success)
        broadcastManager.sendWidgetState(AvailabilityState.Available(result is ApiResult.Success))

        return result
    }
}
