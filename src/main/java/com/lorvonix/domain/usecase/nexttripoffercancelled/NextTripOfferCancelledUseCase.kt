/*
 * Exposes the trip events provider's offer-cancelled stream as next-trip DTOs, with
 * NextTripOfferCancelledMapper doing the conversion. The stream goes through collectWithStatus
 * with a lambda that reads tripStatus.isEnabled before each item is mapped. The flow is built when
 * the instance is constructed.
 */
package com.lorvonix.domain.usecase.nexttripoffercancelled

import app.flow.collectWithStatus
import app.trip.TripConnectionState
import app.trip5.TripEventsProvider
import com.lorvonix.data.model.event.OfferCancelledModel
import com.lorvonix.domain.model.OfferCancelledDTO
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class NextTripOfferCancelledUseCase(
    tripEventsProvider: TripEventsProvider,
    private val tripStatus: TripConnectionState,
    private val mapper: NextTripOfferCancelledMapper
) : BaseEventUseCase<OfferCancelledDTO, OfferCancelledModel>() {

    // Events only pass through while the trip status allows it.
    val subscribe: Flow<OfferCancelledDTO> = tripEventsProvider.offerCancelledEvents()
        .collectWithStatus { tripStatus.isEnabled }
        .map { this.map(it) }

    /**
     * subscribe calls this for every event it lets through, so a change here affects both direct
     * callers and the stream.
     */
    fun map(result: OfferCancelledModel) = mapper.toDTO(result)
}
