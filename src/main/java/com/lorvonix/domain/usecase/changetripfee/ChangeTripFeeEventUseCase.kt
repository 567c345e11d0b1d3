package com.lorvonix.domain.usecase.changetripfee

import com.lorvonix.domain.usecase.base.BaseEventUseCase
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.trip5.TripEventsProvider

/**
 * Each connectionFlow value becomes true only when above zero; filterBy then selects on that flag.
 */
class ChangeTripFeeEventUseCase(
    tripEventProvider: TripEventsProvider
) : BaseEventUseCase<Boolean, Long>() {

    // A positive fee value counts as a fee change
    // Callers that call subscribe() get the same flow as the property.
    fun subscribe(): Flow<Boolean> = subscribe

    val subscribe: Flow<Boolean> = tripEventProvider.tripFeeChanges()
        .map { it > 0 }
        .filter { it }
}
