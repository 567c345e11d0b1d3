package com.lorvonix.domain.usecase.tripoffer

import com.lorvonix.data.model.entity.TripModel
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.TripType
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import driver.events.DriverEventsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 *
 * A [BaseEventUseCase] use case  handling the subscription for trip offer event
 */
class TripOfferUseCase(
    driverEventsProvider: DriverEventsProvider,
    private val mapper: TripOfferMapper,
) : BaseEventUseCase<TripOfferUIModel, TripModel>() {
    // Callers that call subscribe() get the same flow as the property.
    fun subscribe(): Flow<TripOfferUIModel> = subscribe

    /**
     * Every emitted model is changed to ACTIVE before mapping, so these offers never have
     * isNextTrip set and always get the active label.
     */
    val subscribe: Flow<TripOfferUIModel> = driverEventsProvider.tripOffers()
        .map { model ->
            model.tripType = TripType.ACTIVE
            mapTrip(model)
        }

    /**
     * This does not touch tripType; callers outside subscribe keep the model's own type.
     */
    fun mapTrip(data: TripModel): TripOfferUIModel {
        return mapper.toUIModel(data)
    }
}
