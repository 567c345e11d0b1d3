/*
 * Exposes smart route finished events from the driver events provider as a flow of DTOs. Each
 * emitted model is converted by the injected mapper through the public map function.
 */
package com.lorvonix.domain.usecase.smartroutefinished

import com.lorvonix.data.model.event.SmartRouteFinishedModel
import com.lorvonix.domain.model.SmartRouteFinishedDTO
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import driver.events.DriverEventsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SmartRouteFinishedUseCase(
    driverEventsProvider: DriverEventsProvider,
    private val mapper: SmartRouteFinishedMapper,
) : BaseEventUseCase<SmartRouteFinishedDTO, SmartRouteFinishedModel>() {

    /**
     * Built when the use case is constructed, so smartRouteFinished is requested once per
     * instance, and each model it emits is mapped as it is collected.
     */
    val subscribe: Flow<SmartRouteFinishedDTO> = driverEventsProvider
        .smartRouteFinished()
        .map { map(it) }

    fun map(model: SmartRouteFinishedModel): SmartRouteFinishedDTO {
        return mapper.map(model)
    }
}
