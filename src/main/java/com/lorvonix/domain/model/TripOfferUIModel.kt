/*
 * Carries what is shown for one trip offer: addresses, tip and bonus amounts, flags, badge lists,
 * prices and timing. It is Parcelable, so it can travel in an Android Bundle. offerTime, isValid
 * and expiredDescription are var, so they can change after creation, and because data class equals
 * and hashCode include them, such a change alters equality and hash.
 */
package com.lorvonix.domain.model

import android.os.Parcelable
import com.lorvonix.domain.model.uimodel.LocationAddressDTO
import com.lorvonix.domain.model.uimodel.RiderInfoBadgeDTO
import com.lorvonix.domain.model.uimodel.SpecialOfferInfoDTO
import com.lorvonix.domain.model.uimodel.TripBadgeDTO
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the primary constructor, so each property type,
 * including the nested DTOs and lists, must be parcelable too.
 */
@Parcelize
data class TripOfferUIModel(
    val id: String,
    val isNextTrip: Boolean,
    val start: LocationAddressDTO?,
    val destination: LocationAddressDTO?,
    val tagDistance: String,
    val tipAmount: Int,
    val bonusAmount: Int,
    val isBonus: Boolean,
    val isTip: Boolean,
    val isDistantDestination: Boolean,
    val isPrioritized: Boolean,
    val isSmartRouteEnabled: Boolean,
    val isTagEnabled: Boolean,
    val buttonText: String,
    val hasPet: Boolean,
    val isBusiness: Boolean,
    val isDeaf: Boolean,
    val isVisuallyImpaired: Boolean,
    val hasChips: Boolean,
    val tripInfoBadgeList: List<TripBadgeDTO>,
    val estimatedPrices: String,
    var offerTime: Long,
    var isValid: Boolean,
    val riderInfoBadgeList: List<RiderInfoBadgeDTO>,
    var expiredDescription: String,
    val riderBonusAmount: Int,
    val rejectTime: Int,
    val totalBonusAmount: Int,
    val specialOfferInfo: SpecialOfferInfoDTO,
    val isPreferenceZone: Boolean,
    // Given by the offer and restore mappers; nothing reads them.
    val paymentSystem: String = "",
    val riderInfoBadgeTitle: String = "",
) : Parcelable
