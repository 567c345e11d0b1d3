package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Every field is nullable, so readers must handle null for each one. tripStatus is a String here
 * but an Int in TripModel. The isPrioritized property is labelled "isPrioritizedForNight".
 */
data class TripData(
    @b_2("status")
    val tripStatus: String?,
    @b_2("tripId")
    val id: String?,
    @b_2("location")
    val location: LocationsData?,
    @b_2("riderName")
    val riderName: String?,
    @b_2("paymentType")
    val paymentType: String?,
    @b_2("unfairCancellationCounterStartedAt")
    val counterStartedAt: Long?,
    @b_2("verifyActivated")
    val verifyActivated: Boolean?,
    @b_2("extras")
    val extras: ExtrasData?,
    @b_2("isSmartRouteEnabled")
    val isSmartRouteEnabled: Boolean?,
    @b_2("bonusAmount")
    val bonusAmount: Int?,
    @b_2("isVisuallyImpaired")
    val isVisuallyImpaired: Boolean?,
    @b_2("withPet")
    val withPet: Boolean?,
    @b_2("isDeaf")
    val isDeaf: Boolean?,
    @b_2("isBusiness")
    val isBusiness: Boolean?,
    @b_2("isDistantDestination")
    val isDistantDestination: Boolean?,
    @b_2("isPrioritizedForNight")
    val isPrioritized: Boolean?,
    @b_2("tagEnabled")
    val tagEnabled: Boolean?,
    @b_2("pretipAmount")
    val tipAmount: Int?,
    @b_2("payment")
    val paymentData: PaymentData?,
    @b_2("messaging")
    val messagingInfo: MessagingInfo?,
    @b_2("estimatedPrices")
    val estimatedPrices: String?
)
