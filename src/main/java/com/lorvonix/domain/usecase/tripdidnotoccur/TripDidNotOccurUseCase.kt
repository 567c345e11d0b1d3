/*
 * Maps each trip-did-not-occur value to whether it is above zero, so zero or a negative value
 * gives false, and passes that flow to withCondition with an identity predicate.
 */
package com.lorvonix.domain.usecase.tripdidnotoccur

import com.lorvonix.domain.usecase.base.BaseEventUseCase
import flowutils.withCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.trip5.TripEventsProvider

class TripDidNotOccurUseCase(
    tripEventProvider: TripEventsProvider
) : BaseEventUseCase<Boolean, Long>() {
    val subscribe: Flow<Boolean> = withCondition(
        tripEventProvider.tripDidNotOccurFlow().map { it > 0L },
        { it }
    )
}
