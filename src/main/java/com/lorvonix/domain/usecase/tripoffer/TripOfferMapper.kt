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
 * Builds the offer card from a TripModel, taking every label and colour from the ResourceProvider.
 */
class TripOfferMapper(private val resources: ResourceProvider) {

    /**
     * Trip badges are appended in a fixed order: preference zone, tag, prioritized, distant
     * destination, smart route, tip, bonus, rider bonus.
     */
    fun toUIModel(type: TripModel): TripOfferUIModel {
        val tripId = type.id.orEmpty()
        val isNextTrip = type.tripType == TripType.NEXT
        // Any tripType other than ACTIVE, including NEXT, gets the distance-from-customer label.
        val tripTypeLabel = if (type.tripType == TripType.ACTIVE) resources.getString(R.string.active_trip_label) else resources.getString(
            R.string.preference_distance_from_customer_label)
        // A missing call location or distance gives an empty string, not a zero.
        val activeTripDistance: String = (type.callLocation?.distance?.formatAmount()).orEmpty()
        val callLocationOnRoad = type.callLocation?.toAddressDTO(resources)
        // currentLocation is built from destinationLocation, not from the device position.
        val currentLocation = type.destinationLocation?.toAddressDTO(resources)

        val riderInfoBadgeList = mutableListOf<RiderInfoBadgeDTO>()
        val tripBadgeList = mutableListOf<TripBadgeDTO>()

        if (type.isPreferenceZone.isTrue()) {
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.colorPreferenceZone),
                text = resources.getString(R.string.group_trip_badge_simple),
                badgeIcon = R.drawable.ic_group,
                badgeIconBackground = R.drawable.bg_badge_group,
                badgeTextColor = R.color.badge_text_group,
                offerWidgetBadeText = resources.getString(R.string.group_trip_badge_simple)
            )
        }

        if (type.tagEnabled) {
            val tipFragmentBadge = resources.getString(R.string.profit_fragment_badge)
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.primaryVariant),
                text = tipFragmentBadge,
                badgeIcon = R.drawable.ic_business_case,
                badgeIconBackground = R.drawable.bg_badge_business,
                badgeTextColor = R.color.badge_text_business,
                offerWidgetBadeText = tipFragmentBadge,
            )
        }

        if (type.isPrioritized.isTrue()) {
            val tipFragmentBadge = resources.getString(R.string.prioritized_trip_badge_simple)
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.highlighted),
                text = tipFragmentBadge,
                badgeIcon = R.drawable.ic_isntant_trip,
                badgeIconBackground = R.drawable.bg_badge_prioritized,
                badgeTextColor = R.color.badge_text_prioritized,
                offerWidgetBadeText = tipFragmentBadge,
            )
        }

        if (type.isDistantDestination) {
            val tipFragmentBadge = resources.getString(R.string.distant_destination_badge_simple)
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.distantDestination),
                text = tipFragmentBadge,
                badgeIcon = R.drawable.ic_distant_destination,
                badgeIconBackground = R.drawable.bg_badge_distant_destination,
                badgeTextColor = R.color.badge_text_distant_destination,
                offerWidgetBadeText = tipFragmentBadge,
            )
        }

        // Smart route reuses the preference zone colour, group icon, background and text colour,
        // so the two badges differ only in their text.
        if (type.isSmartRouteEnabled) {
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.colorPreferenceZone),
                text = resources.getString(R.string.smart_route),
                badgeIcon = R.drawable.ic_group,
                badgeIconBackground = R.drawable.bg_badge_group,
                badgeTextColor = R.color.badge_text_group,
                offerWidgetBadeText = resources.getString(R.string.smart_route)
            )
        }

        // Only a positive tip adds this badge. It shows the short label, keeps the full label in
        // fullText and carries the amount in value. The same test sets isTipVisible below.
        if (type.tipAmount > 0) {
            val tipBadge = resources.getString(R.string.tip_trip_badge_full)
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.acceptable),
                text = resources.getString(R.string.tip_trip_badge),
                badgeIcon = R.drawable.ic_tip_badge,
                badgeIconBackground = R.drawable.bg_badge_tip,
                badgeTextColor = R.color.badge_text_tip,
                offerWidgetBadeText = tipBadge,
                hasBonus = true,
                bonusAmount = type.tipAmount
            )
        }

        // Text and fullText use the same string here, unlike the tip badge.
        if (type.bonusAmount > 0) {
            val bonusBadge = resources.getString(R.string.bonus_trip_badge)
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.bonus),
                text = resources.getString(R.string.bonus_trip_badge),
                badgeIcon = R.drawable.ic_bonus_badge,
                badgeIconBackground = R.drawable.bg_badge_bonus,
                badgeTextColor = R.color.badge_text_bonus,
                offerWidgetBadeText = bonusBadge,
                hasBonus = true,
                bonusAmount = type.bonusAmount
            )
        }

        // Only a positive amount adds this badge. The same unboxed riderBonusAmount is passed on
        // as bonusTripTotalDriverAmountTxt.
        if (type.riderBonusAmount.unboxIntOrZero() > 0) {
            val bonusBadge = resources.getString(R.string.driver_bonus_trip_badge)
            tripBadgeList.addTripBadge(
                backgroundColor = resources.getColor(R.color.colorPreferenceZone),
                text = resources.getString(R.string.driver_bonus_trip_badge),
                badgeIcon = R.drawable.ic_group,
                badgeIconBackground = R.drawable.bg_badge_trip_bonus,
                badgeTextColor = R.color.badge_text_trip_bonus,
                offerWidgetBadeText = bonusBadge,
                hasBonus = true,
                bonusAmount = type.riderBonusAmount.unboxIntOrZero()
            )
        }

        // These four flags match the four rider info badges below, so this is true exactly when
        // riderInfoBadgeList is non-empty.
        val hasAdditionalInformation = type.withPet ||
                type.isDeaf ||
                type.isVisuallyImpaired ||
                type.fromCorporate

        // This is the time of mapping, not of the offer, so mapping the same trip again gives a
        // new timestamp.
        val createdAt = System.currentTimeMillis()
        val totalPrice = type.estimatedPrices.orEmpty()

        // Rider info badges are added as deaf, visually impaired, pet, corporate, which is not the
        // order of the flags above.
        if (type.isDeaf) {
            val speechImpredBadge = resources.getString(R.string.deaf_rider_badge)
            riderInfoBadgeList.add(
                RiderInfoBadgeDTO(
                    iconResId = R.drawable.ic_deaf_rider,
                    name = speechImpredBadge
                )
            )
        }

        if (type.isVisuallyImpaired) {
            val blindBadge = resources.getString(R.string.impaired_rider_badge)
            riderInfoBadgeList.add(
                RiderInfoBadgeDTO(
                    iconResId = R.drawable.ic_blind,
                    name = blindBadge
                )
            )
        }

        if (type.withPet) {
            val badge = resources.getString(R.string.rider_has_pet_badge)
            riderInfoBadgeList.add(
                RiderInfoBadgeDTO(
                    iconResId = R.drawable.ic_pet,
                    name = badge
                )
            )
        }

        if (type.fromCorporate) {
            val corporateRiderInfoBadge = resources.getString(R.string.corporate_trip_badge)
            riderInfoBadgeList.add(
                RiderInfoBadgeDTO(
                    iconResId = R.drawable.ic_business,
                    name = corporateRiderInfoBadge
                )
            )
        }

        // The label is always the online payment text, whatever the trip holds.
        val paymentSystem = resources.getString(R.string.payment_type_online)
        val bonusTripTotalDriverAmountTxt = type.riderBonusAmount.unboxIntOrZero()
        val rejectTimeTxt = type.rejectTime.unboxIntOrZero()
        // totalTripAmountTxt is taken from totalBonusAmount.
        val totalTripAmountTxt = type.totalBonusAmount.unboxIntOrZero()
        val specialOfferInfo = type.specialOfferInfo
        // A missing offer info, a missing degree, or a degree matching no LoyaltyDegree value all
        // give UNKNOWN. If several entries share a value, the first declared one wins.
        val specialOfferInfoDTO = SpecialOfferInfoDTO(
            title = specialOfferInfo?.specialOfferTitle.orEmpty(),
            subtitle = specialOfferInfo?.specialOfferSubTitle.orEmpty(),
            loyaltyDegree = specialOfferInfo?.driverLoyaltyDegree?.let { levelValue ->
                LoyaltyDegree.values()
                    .firstOrNull { it.value == levelValue } ?: LoyaltyDegree.UNKNOWN
            } ?: LoyaltyDegree.UNKNOWN
        )
        // This is the same flag that adds the preference zone badge.
        val destinationExtraInfo = type.isPreferenceZone.isTrue()

        // isTripBadgeVisible is always true, even when tripBadgeList is empty.
        return TripOfferUIModel(
            id = tripId,
            isNextTrip = isNextTrip,
            start = callLocationOnRoad,
            destination = currentLocation,
            tagDistance = activeTripDistance,
            tipAmount = type.tipAmount,
            bonusAmount = type.bonusAmount,
            isBonus = type.bonusAmount > 0,
            isTip = type.tipAmount > 0,
            isDistantDestination = type.isDistantDestination,
            isPrioritized = type.isPrioritized.isTrue(),
            isSmartRouteEnabled = type.isSmartRouteEnabled,
            isTagEnabled = type.tagEnabled,
            buttonText = tripTypeLabel,
            hasPet = type.withPet,
            isBusiness = type.fromCorporate,
            isDeaf = type.isDeaf,
            isVisuallyImpaired = type.isVisuallyImpaired,
            hasChips = hasAdditionalInformation,
            tripInfoBadgeList = tripBadgeList,
            estimatedPrices = totalPrice,
            offerTime = createdAt,
            isValid = true,
            riderInfoBadgeList = riderInfoBadgeList,
            paymentSystem = paymentSystem,
            expiredDescription = "",
            riderBonusAmount = bonusTripTotalDriverAmountTxt,
            rejectTime = rejectTimeTxt,
            totalBonusAmount = totalTripAmountTxt,
            specialOfferInfo = specialOfferInfoDTO,
            isPreferenceZone = destinationExtraInfo
        )
    }
}
