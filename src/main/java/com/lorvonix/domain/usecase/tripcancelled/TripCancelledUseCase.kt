/*
 * Turns trip cancellations from two event sources into one stream of DTOs. Each event is converted
 * by TripCancelledMapper, and as a side effect an availability state is broadcast carrying whether
 * a trip is still active.
 */
package com.lorvonix.domain.usecase.tripcancelled

import broadcast.BroadcastManager
import com.lorvonix.data.model.event.TripCancelledModel
import com.lorvonix.domain.model.TripCancelledDTO
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import com.lorvonix.widget.availability.AvailabilityState
import driver.events.DriverEventsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import app.trip.TripManager
import app.trip5.TripEventsProvider

class TripCancelledUseCase(
    tripEventsProvider: TripEventsProvider,
    driverEventsProvider: DriverEventsProvider,
    private val broadcasts: BroadcastManager,
    private val tripManager: TripManager
) : BaseEventUseCase<TripCancelledDTO, TripCancelledModel>() {

    /**
     * Events from both providers are interleaved as they arrive, and the mapping and broadcast run
     * for every event on each collection.
     */
    val subscribe: Flow<TripCancelledDTO> = merge(
        driverEventsProvider.tripCancellations(),
        tripEventsProvider.tripCancelledFlow
    ).map { it.dto() }

    suspend fun TripCancelledModel.dto(): TripCancelledDTO {
        val dto = TripCancelledMapper(this)
        // Refresh the availability widget with the current trip state
        broadcasts.send(AvailabilityState.Available(tripManager.hasActiveTrip()))
        return dto
    }
}
