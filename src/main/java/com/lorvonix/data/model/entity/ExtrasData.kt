/*
 * Gson model of per-trip extra flags and amounts. It is a plain class, so two instances are equal
 * only when they are the same object, not when their fields match. Every parameter defaults to
 * null, so ExtrasData() builds an empty instance, and any key missing from the JSON stays null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * The property isPrioritized reads the JSON key isPrioritizedForNight.
 */
class ExtrasData(
    @SerializedName("acceptNextTrip") val acceptNextTrip: Boolean? = null,
    @SerializedName("bonusAmount") val bonusAmount: Int? = null,
    @SerializedName("isBusiness") val isBusiness: Boolean? = null,
    @SerializedName("isDeaf") val isDeaf: Boolean? = null,
    @SerializedName("isDistantDestination") val isDistantDestination: Boolean? = null,
    @SerializedName("isPrioritizedForNight") val isPrioritized: Boolean? = null,
    @SerializedName("isSmartRouteEnabled") val isSmartRouteEnabled: Boolean? = null,
    @SerializedName("isVisuallyImpaired") val isVisuallyImpaired: Boolean? = null,
    @SerializedName("popups") val popups: List<PopUpListData>? = null,
    @SerializedName("pretipAmount") val pretipAmount: Int? = null,
    @SerializedName("riderBonusAmount") val riderBonusAmount: Int? = null,
    @SerializedName("tagEnabled") val tagEnabled: Boolean? = null,
    @SerializedName("totalBonusAmount") val totalBonusAmount: Int? = null,
    @SerializedName("withPet") val withPet: Boolean? = null
)
