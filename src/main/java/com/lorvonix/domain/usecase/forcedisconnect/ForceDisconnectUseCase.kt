package com.lorvonix.domain.usecase.forcedisconnect

import com.lorvonix.domain.usecase.base.BaseEventUseCase
import driver.events.DriverEventsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ForceDisconnectUseCase(
    driverEventsProvider: DriverEventsProvider
) : BaseEventUseCase<Boolean, Long>() {

    // Callers that call subscribe() get the same flow as the property.
    fun subscribe(): Flow<Boolean> = subscribe

    /**
     * Any cancellation count above zero emits true. Zero or a negative count emits false.
     */
    val subscribe: Flow<Boolean> = driverEventsProvider.forceDisconnects()
        .map { it > 0 }
        .map { it }
}
