/*
 * Maps each Long from tripEventsProvider.sessionRestores() to a Boolean exposed as the subscribe
 * flow. For example, 3 gives true, while 0 or a negative value gives false.
 */
package com.lorvonix.domain.usecase.forcesessionrestore

import com.lorvonix.domain.usecase.base.BaseEventUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.trip5.TripEventsProvider

class ForceTripSessionRestoreUseCase(
    tripEventsProvider: TripEventsProvider
) : BaseEventUseCase<Boolean, Long>() {

    val subscribe: Flow<Boolean> = tripEventsProvider.sessionRestores()
        .map { it > 0 }
        .map { it }
}
