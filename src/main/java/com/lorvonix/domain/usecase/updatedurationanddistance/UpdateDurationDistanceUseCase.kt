package com.lorvonix.domain.usecase.updatedurationanddistance

import app.trip5.TripEventsProvider
import com.lorvonix.data.model.event.DurationModel
import com.lorvonix.domain.model.uimodel.DurationUIModel
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps each duration/distance update of the active trip to display texts.
 */
class UpdateDurationDistanceUseCase(
    tripEventsProvider: TripEventsProvider,
    private val mapper: UpdateDurationDistanceMapper
) : BaseEventUseCase<DurationUIModel, DurationModel>() {

    val subscribe: Flow<DurationUIModel> = tripEventsProvider.durationUpdates().map { mapper.map(it) }

    // Callers that call observe() get the same flow as the property.
    fun observe(): Flow<DurationUIModel> = subscribe
}
