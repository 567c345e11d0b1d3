/*
 * Turns the driver events provider's offer cancellations into active-trip DTOs through
 * OfferCancelledMapper. Unlike the next-trip use case, it applies no connection-state gate.
 */
package com.lorvonix.domain.usecase.offercancelled

import com.lorvonix.data.model.event.OfferCancelledModel
import com.lorvonix.domain.model.OfferCancelledDTO
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import driver.events.DriverEventsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class OfferCancelledUseCase(
    driverEventsProvider: DriverEventsProvider,
    private val mapper: OfferCancelledMapper
) : BaseEventUseCase<OfferCancelledDTO, OfferCancelledModel>() {

    val subscribe: Flow<OfferCancelledDTO> = driverEventsProvider.offerCancellations().map { this.map(it) }

    /**
     * subscribe routes each event through here, so direct callers get the same conversion as the
     * stream.
     */
    fun map(result: OfferCancelledModel) = mapper.toDTO(result)
}
