/*
 * Holds a fuller trip record read from JSON by Gson, with Int status, payment and fee fields, plus
 * a tripType tag kept outside the constructor. Gson creates it without calling the constructor, so
 * the non-null Kotlin types are not enforced: a missing key leaves id null, Ints at 0 and Booleans
 * false. The class is Java Serializable. Serialization succeeds only while every non-null nested
 * object, such as the fee, locations, extras and special offer, is Serializable too.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName
import com.lorvonix.domain.model.TripType
import java.io.Serializable

/**
 * tripStatus is a var inside the constructor, so changing it changes equals and hashCode and can
 * strand an instance already stored in a hash set or used as a map key. Gson also skips the
 * tripType initializer, so tripType stays null unless the JSON carries a matching key.
 */
data class TripModel(
    @SerializedName("tripId")
    val id: String,
    @SerializedName("bonusAmount")
    val bonusAmount: Int,
    @SerializedName("withPet")
    val withPet: Boolean,
    @SerializedName("pretipAmount")
    val tipAmount: Int,
    @SerializedName("isVisuallyImpaired")
    val isVisuallyImpaired: Boolean,
    @SerializedName("isSmartRouteEnabled")
    val isSmartRouteEnabled: Boolean,
    @SerializedName("isDeaf")
    val isDeaf: Boolean,
    @SerializedName("fromCorporate")
    val fromCorporate: Boolean,
    @SerializedName("wantsReceipt")
    val wantsReceipt: Boolean,
    @SerializedName("callLocation")
    val callLocation: LocationAddressData?,
    @SerializedName("destinationLocation")
    val destinationLocation: LocationAddressData?,
    @SerializedName("isDistantDestination")
    val isDistantDestination: Boolean,
    @SerializedName("isPrioritizedForNight")
    val isPrioritized: Boolean?,
    @SerializedName("status")
    var tripStatus: Int,
    @SerializedName("clientName")
    val clientName: String?,
    @SerializedName("unfairCancellationCounterStartedAt")
    val counterStartedAt: Long?,
    @SerializedName("verifyActivated")
    val verifyActivated: Boolean,
    @SerializedName("tripFee")
    val tripFeeModel: EndTripFeeModel?,
    @SerializedName("paymentStatus")
    val paymentStatus: Int?,
    @SerializedName("paymentMethod")
    val paymentMethod: Int?,
    @SerializedName("paymentObjectionStatus")
    val paymentObjectionStatus: Int?,
    @SerializedName("tagEnabled")
    val tagEnabled: Boolean,
    @SerializedName("extras")
    val extras: ExtrasData?,
    @SerializedName("estimatedPrices")
    val estimatedPrices: String?,
    @SerializedName("riderBonusAmount")
    val riderBonusAmount: Int?,
    @SerializedName("rejectTime")
    val rejectTime: Int?,
    @SerializedName("totalBonusAmount")
    val totalBonusAmount: Int?,
    @SerializedName("specialOfferInfo")
    val specialOfferInfo: SpecialOfferInfo?,
    @SerializedName("isZonePreferenceEnabled")
    val isPreferenceZone: Boolean?
) : Serializable {
    // Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
    // copy() starts again at ACTIVE. Java serialization still writes it.
    var tripType: TripType = TripType.ACTIVE
}
