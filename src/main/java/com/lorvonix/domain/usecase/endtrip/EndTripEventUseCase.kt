/*
 * Exposes trip-completed events from TripEventsProvider as a flow of TripCompletedDTO, converting
 * each TripCompletedModel with EndTripEventMapper.
 */
package com.lorvonix.domain.usecase.endtrip

import com.lorvonix.data.model.event.TripCompletedModel
import com.lorvonix.domain.model.TripCompletedDTO
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import app.trip5.TripEventsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class EndTripEventUseCase(
    tripEventsProvider: TripEventsProvider,
    private val mapper: EndTripEventMapper
) : BaseEventUseCase<TripCompletedDTO, TripCompletedModel>() {

    // Callers that call subscribe() get the same flow as the property.
    fun subscribe(): Flow<TripCompletedDTO> = subscribe

    /**
     * Created once at construction; map is lazy, so conversion happens only while a collector is
     * active.
     */
    val subscribe: Flow<TripCompletedDTO> =
        tripEventsProvider.getTripCompletedFlow().map { mapEvent(it) }

    /**
     * Delegates to EndTripEventMapper with no extra handling, so mapper exceptions propagate into
     * the flow.
     */
    fun mapEvent(model: TripCompletedModel): TripCompletedDTO {
        return mapper.map(model)
    }
}
