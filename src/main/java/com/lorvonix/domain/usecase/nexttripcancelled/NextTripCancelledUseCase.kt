/*
 * Maps each trip-cancelled event from the provider to a cancellation DTO for the next trip,
 * marking the trip connection as disconnected every time.
 */
package com.lorvonix.domain.usecase.nexttripcancelled

import app.trip.TripConnectionState
import app.trip5.TripEventsProvider
import com.lorvonix.data.model.event.TripCancelledModel
import com.lorvonix.domain.model.TripCancelledDTO
import com.lorvonix.domain.model.TripType
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NextTripCancelledUseCase constructor(
    tripEventsProvider: TripEventsProvider,
    private val tripStatus: TripConnectionState,
) : BaseEventUseCase<TripCancelledDTO, TripCancelledModel>() {

    val subscribe: Flow<TripCancelledDTO> = tripEventsProvider.tripCancelledFlow.map { tripCancelledModel ->
        tripStatus.setConnected(false)
        // A null message becomes an empty string.
        TripCancelledDTO(tripCancelledModel.message.orEmpty(), TripType.NEXT, false)
    }
}
