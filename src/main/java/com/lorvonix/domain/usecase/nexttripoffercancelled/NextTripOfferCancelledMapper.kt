/*
 * Converts an offer-cancelled event model into a DTO tagged as a next-trip cancellation, replacing
 * a missing message with the localized system-cancellation string.
 */
package com.lorvonix.domain.usecase.nexttripoffercancelled

import app.extensions.orEmpty
import app.resources.ResourceProvider
import com.lorvonix.R
import com.lorvonix.data.model.event.OfferCancelledModel
import com.lorvonix.domain.model.OfferCancelType
import com.lorvonix.domain.model.OfferCancelledDTO
import com.lorvonix.domain.model.TripType

internal class NextTripOfferCancelledMapper(
    private val resources: ResourceProvider
) {
    /**
     * restore passes through unchanged, and a null cancelType hands null to
     * OfferCancelType.fromValue, which then picks the result.
     */
    fun toDTO(model: OfferCancelledModel) = OfferCancelledDTO(
        message = model.message ?: resources.getString(R.string.driver_offer_canceled_by_system),
        type = TripType.NEXT,
        restore = model.restore,
        tripId = model.tripId.orEmpty(),
        cancelType = OfferCancelType.fromValue(model.cancelType?.type)
    )
}
