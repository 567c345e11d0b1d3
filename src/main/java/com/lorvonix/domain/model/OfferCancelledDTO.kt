/*
 * Offer cancellation with a message, trip type, restore flag, optional trip id and reason.
 */
package com.lorvonix.domain.model

data class OfferCancelledDTO(
    val message: String,
    val type: TripType,
    val restore: Boolean,
    val tripId: String?,
    val cancelType: OfferCancelType
)
