/*
 * Holds a trip as Gson reads it from JSON. Every property is nullable, so a key missing from the
 * payload leaves null instead of failing. Several properties are named differently from their
 * keys, for example tipAmount from pretipAmount, isPrioritized from isPrioritizedForNight and
 * counterStartedAt from unfairCancellationCounterStartedAt. The annotation strings, not the
 * property names, must match the payload.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * estimatedPrices stays a raw String. The nested location, extras, payment and messaging objects
 * are parsed by the keys of their own classes.
 */
data class TripData(
    @SerializedName("status")
    val tripStatus: String?,
    @SerializedName("tripId")
    val id: String?,
    @SerializedName("location")
    val location: LocationsData?,
    @SerializedName("riderName")
    val riderName: String?,
    @SerializedName("paymentType")
    val paymentType: String?,
    @SerializedName("unfairCancellationCounterStartedAt")
    val counterStartedAt: Long?,
    @SerializedName("verifyActivated")
    val verifyActivated: Boolean?,
    @SerializedName("extras")
    val extras: ExtrasData?,
    @SerializedName("isSmartRouteEnabled")
    val isSmartRouteEnabled: Boolean?,
    @SerializedName("bonusAmount")
    val bonusAmount: Int?,
    @SerializedName("isVisuallyImpaired")
    val isVisuallyImpaired: Boolean?,
    @SerializedName("withPet")
    val withPet: Boolean?,
    @SerializedName("isDeaf")
    val isDeaf: Boolean?,
    @SerializedName("isBusiness")
    val isBusiness: Boolean?,
    @SerializedName("isDistantDestination")
    val isDistantDestination: Boolean?,
    @SerializedName("isPrioritizedForNight")
    val isPrioritized: Boolean?,
    @SerializedName("tagEnabled")
    val tagEnabled: Boolean?,
    @SerializedName("pretipAmount")
    val tipAmount: Int?,
    @SerializedName("payment")
    val paymentData: PaymentData?,
    @SerializedName("messaging")
    val messagingInfo: MessagingInfo?,
    @SerializedName("estimatedPrices")
    val estimatedPrices: String?
)
