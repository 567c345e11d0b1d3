/*
 * Converts an offer-cancelled event model into a DTO tagged as an active-trip cancellation. Apart
 * from the trip type, it builds the same fields as the next-trip mapper.
 */
package com.lorvonix.domain.usecase.offercancelled

import app.extensions.orEmpty
import app.resources.ResourceProvider
import com.lorvonix.R
import com.lorvonix.data.model.event.OfferCancelledModel
import com.lorvonix.domain.model.OfferCancelType
import com.lorvonix.domain.model.OfferCancelledDTO
import com.lorvonix.domain.model.TripType

internal class OfferCancelledMapper(
    private val resources: ResourceProvider
) {
    /**
     * A null message falls back to the localized system-cancellation string, and a missing
     * cancelType passes null to OfferCancelType.fromValue.
     */
    fun toDTO(model: OfferCancelledModel) = OfferCancelledDTO(
        message = model.message ?: resources.getString(R.string.driver_offer_canceled_by_system),
        type = TripType.ACTIVE,
        restore = model.restore,
        tripId = model.tripId.orEmpty(),
        cancelType = OfferCancelType.fromValue(model.cancelType?.type)
    )
}
