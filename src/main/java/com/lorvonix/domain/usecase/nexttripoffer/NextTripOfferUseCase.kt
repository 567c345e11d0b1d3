/*
 * Turns the provider's trip offers into UI models for the next trip, passing them through
 * transformFlow with the connection state's isEnabled flag. Each offer is tagged NEXT before the
 * shared offer mapper converts it.
 */
package com.lorvonix.domain.usecase.nexttripoffer

import channel.transformFlow
import app.trip.TripConnectionState
import app.trip5.TripEventsProvider
import com.lorvonix.data.model.entity.TripModel
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.TripType
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import com.lorvonix.domain.usecase.tripoffer.TripOfferMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NextTripOfferUseCase constructor(
    tripEventsProvider: TripEventsProvider,
    private val tripStatus: TripConnectionState,
    private val mapper: TripOfferMapper
) : BaseEventUseCase<TripOfferUIModel, TripModel>() {

    val subscribe: Flow<TripOfferUIModel> = tripEventsProvider.tripOfferFlow.transformFlow {
        tripStatus.isEnabled
    }.map { model ->
        model.tripType = TripType.NEXT
        mapToUiModel(model)
    }

    fun mapToUiModel(model: TripModel): TripOfferUIModel = mapper.toUIModel(model)
}
