/*
 * Converts a TripModel into a TripOfferUIModel for display, reading strings and colours from the
 * injected ResourceProvider. toUIModel is the only entry point. It first resolves the type label,
 * distance and addresses. It then runs a fixed sequence of flag and amount checks, each of which
 * can add one trip badge through addTripBadge, followed by four rider flags that each add a
 * RiderInfoBadgeDTO. Finally it copies the raw flags, unboxed amounts and special-offer data into
 * the model. The mapper keeps no state between calls, and each call builds its own badge lists.
 */
package com.lorvonix.domain.usecase.tripoffer

import com.lorvonix.R
import com.lorvonix.data.model.entity.TripModel
import com.lorvonix.domain.model.LoyaltyDegree
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.TripType
import com.lorvonix.domain.model.uimodel.RiderInfoBadgeDTO
import com.lorvonix.domain.model.uimodel.SpecialOfferInfoDTO
import com.lorvonix.domain.model.uimodel.TripBadgeDTO
import com.lorvonix.domain.usecase.accepttrip.addTripBadge
import app.extensions.formatAmount
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.toAddressDTO
import app.extensions.unboxIntOrZero
import app.resources.ResourceProvider

/**
 * Holds only the resource provider, so one instance can map any number of trips.
 */
class TripOfferMapper(private val resources: ResourceProvider) {

    fun toUIModel(trip: TripModel): TripOfferUIModel {
        val tripId = trip.id.orEmpty()
        // Only TripType.NEXT sets this; ACTIVE and every other value leave it false.
        val isNextTrip = trip.tripType == TripType.NEXT
        // ACTIVE trips get the active label as button text; every other type, including NEXT, gets
        // the distance-from-customer label.
        val tripTypeLabel = if (trip.tripType == TripType.ACTIVE) resources.getString(R.string.active_trip_label) else resources.getString(
            R.string.preference_distance_from_customer_label)
        // A missing callLocation or distance skips formatAmount and falls back to orEmpty().
        val activeTripDistance: String = (trip.callLocation?.distance?.formatAmount()).orEmpty()
        // Either address stays null when its location is missing, and the null is passed on to the
        // model as it is.
        val callLocationOnRoad = trip.callLocation?.toAddressDTO(resources)
        val destinationLocation = trip.destinationLocation?.toAddressDTO(resources)

        // Both lists are filled by the checks below. The order of those checks is the order in
        // which addTripBadge and add are applied.
        val riderInfoBadgeList = mutableListOf<RiderInfoBadgeDTO>()
        val tripBadgeList = mutableListOf<TripBadgeDTO>()

        // isPreferenceZone goes through isTrue(), whereas tagEnabled and the flags below are read
        // directly.
        if (trip.isPreferenceZone.isTrue()) {
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.colorPreferenceZone),
                text = resources.getString(R.string.group_trip_badge_simple),
                badgeIcon = R.drawable.ic_group,
                badgeIconBackground = R.drawable.bg_badge_group,
                badgeTextColor = R.color.badge_text_group,
                offerWidgetBadeText = resources.getString(R.string.group_trip_badge_simple)
            )
        }

        if (trip.tagEnabled) {
            val badgeText = resources.getString(R.string.profit_fragment_badge)
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.primaryVariant),
                text = badgeText,
                badgeIcon = R.drawable.ic_business_case,
                badgeIconBackground = R.drawable.bg_badge_business,
                badgeTextColor = R.color.badge_text_business,
                offerWidgetBadeText = badgeText,
            )
        }

        if (trip.isPrioritized.isTrue()) {
            val badgeText = resources.getString(R.string.prioritized_trip_badge_simple)
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.highlighted),
                text = badgeText,
                badgeIcon = R.drawable.ic_isntant_trip,
                badgeIconBackground = R.drawable.bg_badge_prioritized,
                badgeTextColor = R.color.badge_text_prioritized,
                offerWidgetBadeText = badgeText,
            )
        }

        if (trip.isDistantDestination) {
            val badgeText = resources.getString(R.string.distant_destination_badge_simple)
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.distantDestination),
                text = badgeText,
                badgeIcon = R.drawable.ic_distant_destination,
                badgeIconBackground = R.drawable.bg_badge_distant_destination,
                badgeTextColor = R.color.badge_text_distant_destination,
                offerWidgetBadeText = badgeText,
            )
        }

        // This badge uses the same colour, icon, icon background and text colour as the
        // preference-zone badge, so the two differ only in their text.
        if (trip.isSmartRouteEnabled) {
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.colorPreferenceZone),
                text = resources.getString(R.string.smart_route),
                badgeIcon = R.drawable.ic_group,
                badgeIconBackground = R.drawable.bg_badge_group,
                badgeTextColor = R.color.badge_text_group,
                offerWidgetBadeText = resources.getString(R.string.smart_route)
            )
        }

        // The test is strictly greater than zero, so a zero tip adds no badge. The badge shows the
        // short tip string, while the offer widget gets the full one. The tip is carried in
        // bonusAmount with hasBonus set.
        if (trip.tipAmount > 0) {
            val tipBadge = resources.getString(R.string.tip_trip_badge_full)
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.acceptable),
                text = resources.getString(R.string.tip_trip_badge),
                badgeIcon = R.drawable.ic_tip_badge,
                badgeIconBackground = R.drawable.bg_badge_tip,
                badgeTextColor = R.color.badge_text_tip,
                offerWidgetBadeText = tipBadge,
                hasBonus = true,
                bonusAmount = trip.tipAmount
            )
        }

        // Unlike the tip badge, the same bonus string is used for both the badge text and the
        // offer widget text.
        if (trip.bonusAmount > 0) {
            val bonusBadge = resources.getString(R.string.bonus_trip_badge)
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.bonus),
                text = resources.getString(R.string.bonus_trip_badge),
                badgeIcon = R.drawable.ic_bonus_badge,
                badgeIconBackground = R.drawable.bg_badge_bonus,
                badgeTextColor = R.color.badge_text_bonus,
                offerWidgetBadeText = bonusBadge,
                hasBonus = true,
                bonusAmount = trip.bonusAmount
            )
        }

        // Only a positive amount adds this badge. The same unboxed riderBonusAmount is passed on
        // to the model as riderBonusAmount.
        if (trip.riderBonusAmount.unboxIntOrZero() > 0) {
            val bonusBadge = resources.getString(R.string.driver_bonus_trip_badge)
            // The colour and icon are shared with the preference-zone badge, but the icon
            // background and text colour are its own.
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.colorPreferenceZone),
                text = resources.getString(R.string.driver_bonus_trip_badge),
                badgeIcon = R.drawable.ic_group,
                badgeIconBackground = R.drawable.bg_badge_trip_bonus,
                badgeTextColor = R.color.badge_text_trip_bonus,
                offerWidgetBadeText = bonusBadge,
                hasBonus = true,
                bonusAmount = trip.riderBonusAmount.unboxIntOrZero()
            )
        }

        // These are the same four flags that add rider info badges below, one badge each. So
        // hasChips is true exactly when riderInfoBadgeList is non-empty.
        val hasAdditionalInformation = trip.withPet ||
                trip.isDeaf ||
                trip.isVisuallyImpaired ||
                trip.fromCorporate

        // The offer time is the moment of mapping, not a value from the trip, so mapping the same
        // trip twice gives two different offer times.
        val createdAt = System.currentTimeMillis()
        val totalPrice = trip.estimatedPrices.orEmpty()

        // Rider badges are added in the order deaf, visually impaired, pet, corporate, regardless
        // of the order used in hasAdditionalInformation.
        if (trip.isDeaf) {
            val speechImpredBadge = resources.getString(R.string.deaf_rider_badge)
            riderInfoBadgeList.add(
                RiderInfoBadgeDTO(
                    iconResId = R.drawable.ic_deaf_rider,
                    name = speechImpredBadge
                )
            )
        }

        if (trip.isVisuallyImpaired) {
            val blindBadge = resources.getString(R.string.impaired_rider_badge)
            riderInfoBadgeList.add(
                RiderInfoBadgeDTO(
                    iconResId = R.drawable.ic_blind,
                    name = blindBadge
                )
            )
        }

        if (trip.withPet) {
            val badge = resources.getString(R.string.rider_has_pet_badge)
            riderInfoBadgeList.add(
                RiderInfoBadgeDTO(
                    iconResId = R.drawable.ic_pet,
                    name = badge
                )
            )
        }

        if (trip.fromCorporate) {
            val corporateRiderInfoBadge = resources.getString(R.string.corporate_trip_badge)
            riderInfoBadgeList.add(
                RiderInfoBadgeDTO(
                    iconResId = R.drawable.ic_business,
                    name = corporateRiderInfoBadge
                )
            )
        }

        // Every mapped offer gets the online payment label; nothing in the trip selects it.
        val paymentSystem = resources.getString(R.string.payment_type_online)
        // The nullable counts are unboxed here so the model receives plain Ints.
        val riderBonusAmount = trip.riderBonusAmount.unboxIntOrZero()
        val rejectTime = trip.rejectTime.unboxIntOrZero()
        val totalBonusAmount = trip.totalBonusAmount.unboxIntOrZero()
        val specialOfferInfo = trip.specialOfferInfo
        // Title and subtitle fall back through orEmpty() when specialOfferInfo is absent. The
        // loyalty degree is matched by its value against LoyaltyDegree.values(). A null degree, or
        // one that matches no entry, becomes UNKNOWN.
        val specialOfferInfoDTO = SpecialOfferInfoDTO(
            title = specialOfferInfo?.specialOfferTitle.orEmpty(),
            subtitle = specialOfferInfo?.specialOfferSubTitle.orEmpty(),
            loyaltyDegree = specialOfferInfo?.driverLoyaltyDegree?.let { levelValue ->
                LoyaltyDegree.values()
                    .firstOrNull { it.value == levelValue } ?: LoyaltyDegree.UNKNOWN
            } ?: LoyaltyDegree.UNKNOWN
        )
        val isPreferenceZone = trip.isPreferenceZone.isTrue()

        // isBonus and isTip repeat the greater-than-zero tests used for the badges, so these flags
        // agree with whether the tip and bonus badges were added. isValid and expiredDescription
        // are fixed values on every mapping.
        return TripOfferUIModel(
            id = tripId,
            isNextTrip = isNextTrip,
            start = callLocationOnRoad,
            destination = destinationLocation,
            tagDistance = activeTripDistance,
            tipAmount = trip.tipAmount,
            bonusAmount = trip.bonusAmount,
            isBonus = trip.bonusAmount > 0,
            isTip = trip.tipAmount > 0,
            isDistantDestination = trip.isDistantDestination,
            isPrioritized = trip.isPrioritized.isTrue(),
            isSmartRouteEnabled = trip.isSmartRouteEnabled,
            isTagEnabled = trip.tagEnabled,
            buttonText = tripTypeLabel,
            hasPet = trip.withPet,
            isBusiness = trip.fromCorporate,
            isDeaf = trip.isDeaf,
            isVisuallyImpaired = trip.isVisuallyImpaired,
            hasChips = hasAdditionalInformation,
            tripInfoBadgeList = tripBadgeList,
            estimatedPrices = totalPrice,
            offerTime = createdAt,
            isValid = true,
            riderInfoBadgeList = riderInfoBadgeList,
            paymentSystem = paymentSystem,
            expiredDescription = "",
            riderBonusAmount = riderBonusAmount,
            rejectTime = rejectTime,
            totalBonusAmount = totalBonusAmount,
            specialOfferInfo = specialOfferInfoDTO,
            isPreferenceZone = isPreferenceZone
        )
    }
}
