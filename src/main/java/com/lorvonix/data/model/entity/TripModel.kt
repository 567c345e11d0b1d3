package com.lorvonix.data.model.entity

import H9.b_2
import com.lorvonix.domain.model.TripType
import java.io.Serializable

/**
 * Implements java.io.Serializable, so serialization fails unless every non-transient field type,
 * including the nested entities, is also Serializable. Unlike TripData, id and most flags are
 * non-null, and tripStatus is a mutable Int.
 */
data class TripModel(
    @b_2("tripId")
    val id: String,
    @b_2("bonusAmount")
    val bonusAmount: Int,
    @b_2("withPet")
    val withPet: Boolean,
    @b_2("pretipAmount")
    val tipAmount: Int,
    @b_2("isVisuallyImpaired")
    val isVisuallyImpaired: Boolean,
    @b_2("isSmartRouteEnabled")
    val isSmartRouteEnabled: Boolean,
    @b_2("isDeaf")
    val isDeaf: Boolean,
    @b_2("fromCorporate")
    val fromCorporate: Boolean,
    @b_2("wantsReceipt")
    val wantsReceipt: Boolean,
    @b_2("callLocation")
    val callLocation: LocationAddressData?,
    @b_2("destinationLocation")
    val destinationLocation: LocationAddressData?,
    @b_2("isDistantDestination")
    val isDistantDestination: Boolean,
    @b_2("isPrioritizedForNight")
    val isPrioritized: Boolean?,
    @b_2("status")
    var tripStatus: Int,
    @b_2("clientName")
    val clientName: String?,
    @b_2("unfairCancellationCounterStartedAt")
    val counterStartedAt: Long?,
    @b_2("verifyActivated")
    val verifyActivated: Boolean,
    @b_2("tripFee")
    val tripFeeModel: EndTripFeeModel?,
    @b_2("paymentStatus")
    val paymentStatus: Int?,
    @b_2("paymentMethod")
    val paymentMethod: Int?,
    @b_2("paymentObjectionStatus")
    val paymentObjectionStatus: Int?,
    @b_2("tagEnabled")
    val tagEnabled: Boolean,
    @b_2("extras")
    val extras: ExtrasData?,
    @b_2("estimatedPrices")
    val estimatedPrices: String?,
    @b_2("riderBonusAmount")
    val riderBonusAmount: Int?,
    @b_2("rejectTime")
    val rejectTime: Int?,
    @b_2("totalBonusAmount")
    val totalBonusAmount: Int?,
    @b_2("specialOfferInfo")
    val specialOfferInfo: SpecialOfferInfo?,
    @b_2("isZonePreferenceEnabled")
    val isPreferenceZone: Boolean?
) : Serializable {
    // Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
    // copy() starts again at REDYOLU. Java serialization still writes it.
    var tripType: TripType = TripType.REDYOLU
}
