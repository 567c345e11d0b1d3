/*
 * Turns a restored session's driver and trip data into a SessionRestoreUIModel. mapSessionRestore
 * checks the active trip's status in each branch and builds at most one of three screen models,
 * for ACTIVE, ONGOING or DONE. It also looks for a pending offer, first on the active trip and
 * then on the next trip, by calling createTripOffer. createTripOffer returns null for any status
 * other than PENDING, and that null is what triggers the fallback. The ResourceProvider resolves
 * the strings and colors, and CandidateFormState is used only when building popups.
 */
package com.lorvonix.domain.usecase.sessionrestore

import app.extensions.formatAmount
import app.extensions.formatDistance
import app.extensions.formatDuration
import app.extensions.formatPrice
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.toAddressDTO
import app.extensions.toCoordinatesOrDefault
import app.extensions.unboxDoubleOrZero
import app.extensions.unboxIntOrZero
import app.location2.LatLon
import candidate.onboarding.CandidateFormState
import app.resources.ResourceProvider
import com.lorvonix.R
import com.lorvonix.data.model.entity.TripData
import com.lorvonix.domain.model.AvailabilityType
import com.lorvonix.domain.model.LoyaltyDegree
import com.lorvonix.domain.model.PaymentObjectionType
import com.lorvonix.domain.model.PaymentStatusType
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.domain.model.TripStatusType
import com.lorvonix.domain.model.uimodel.EndTripUIModel
import com.lorvonix.domain.model.uimodel.MessagingInfoDTO
import com.lorvonix.domain.model.uimodel.NextTripDTO
import com.lorvonix.domain.model.uimodel.SytaViaUIModel
import com.lorvonix.domain.model.uimodel.PaymentDTO
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.domain.model.uimodel.RiderInfoBadgeDTO
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import com.lorvonix.domain.model.uimodel.SpecialOfferInfoDTO
import com.lorvonix.domain.model.uimodel.TripBadgeDTO
import com.lorvonix.domain.usecase.accepttrip.addTripBadge
import com.lorvonix.domain.usecase.accepttrip.addTripBadgeWithDefault
import com.lorvonix.domain.usecase.accepttrip.createPopUpList
import com.lorvonix.domain.usecase.accepttrip.createTripBadges

/**
 * Keeps no state between calls, so each call's result depends only on its input, the two injected
 * collaborators and, for offers, the current clock.
 */
class SessionRestoreResponseMapper constructor(
    private val options: CandidateFormState,
    private val resources: ResourceProvider,
) {

    /**
     * Each sub-model is derived independently from the same trips object, and the active trip's
     * status string is looked up again in each branch. For example, an active ONGOING trip with a
     * PENDING next trip gives sytaVia plus an offer built from the next trip, while evneVo and
     * endTrip stay null.
     */
    fun mapSessionRestore(
        information: SessionRestoreMapperInformation,
    ): SessionRestoreUIModel {
        val data = information.data
        val driver = data.driver
        val acceptNext = driver?.acceptNextTrip.isTrue()
        val trips = data.trips
        val activeTripID = trips?.active?.id
        val hasActiveTrip = activeTripID != null
        // This status is exposed as tripStatus even when it matches none of the ACTIVE, ONGOING or
        // DONE branches below, so a caller may see a status while all three screen models are
        // null.
        val tripStatusType = TripStatusType.findByType(trips?.active?.tripStatus.orEmpty())
        val tripID = activeTripID.orEmpty()
        // Availability is a plain inequality with UNAVAILABLE's type, so any other status value,
        // including ones with no AvailabilityType of their own, counts as available.
        val canAcceptTrip =
            driver?.status.unboxIntOrZero() != AvailabilityType.UNAVAILABLE.type
        // createTripOffer is called with isNextTrip false here, so the offer gets the regular
        // button text. If the active trip is, for example, ONGOING, this stays null and the next
        // trip is tried.
        var tripOfferUiModel: TripOfferUIModel? = trips?.active?.let { createTripOffer(it, false) }
        // Fall back to the next trip when the active one is not a pending offer
        if (tripOfferUiModel == null) {
            // Only a PENDING next trip yields an offer here, and it is marked as a next trip,
            // which switches the button text to trip_offer_type_next.
            tripOfferUiModel = trips?.next?.let { createTripOffer(it, true) }
        }
        // Built only when the active trip's status is ACTIVE. The call location's formatted
        // distance is handed to createPopUpList, and the rider's live position is copied into a
        // new LatLon.
        val evneVoModel = trips?.active?.takeIf {
            TripStatusType.findByType(it.tripStatus.orEmpty()) == TripStatusType.ACTIVE
        }?.let {
            EvneVoUIModel(
                id = tripID,
                riderName = it.riderName.orEmpty(),
                callLocation = it.location?.call.toAddressDTO(resources),
                liveLocation = it.location?.riderLiveLocation?.let { latLon ->
                    LatLon(
                        latLon.latitude,
                        latLon.longitude,
                    )
                },
                destinationLocation = it.location?.destination?.toAddressDTO(resources),
                paymentType = TripPaymentType.findByType(it.paymentType.orEmpty()),
                popups = createPopUpList(
                    it.extras,
                    options,
                    resources,
                    it.location?.call?.distance.unboxDoubleOrZero().formatAmount(),
                ),
                badgeList = createTripBadges(it.extras, resources).toMutableList(),
                acceptNextTrip = acceptNext,
                counterStartedAt = it.counterStartedAt,
                verifyActivated = it.verifyActivated.isTrue(),
                messagingInfo = MessagingInfoDTO(
                    isEnabled = it.messagingInfo?.isEnabled.isTrue(),
                    unreadCount = it.messagingInfo?.unreadCount.unboxIntOrZero().toString(),
                ),
                totalBonusAmount = it.extras?.totalBonusAmount.unboxIntOrZero(),
            )
        }

        // Built only for an ONGOING active trip. Any non-null next trip is summarised in nextTrip
        // whatever its own status, using its call address, coordinates, distance and duration.
        val ongoingModel = trips?.active?.let { activeTrip ->
            val nextTrip = trips.next
            // The navigation flag comes from the caller rather than the response and is passed
            // through as showExternalNavigation.
            val navigationOpened = information.navigationOpened
            val status = TripStatusType.findByType(activeTrip.tripStatus.orEmpty())
            status.takeIf { it == TripStatusType.ONGOING }?.let {
                SytaViaUIModel(
                    id = activeTrip.id.orEmpty(),
                    startAddress = activeTrip.location?.call?.address.orEmpty(),
                    destination = activeTrip.location?.destination?.toAddressDTO(resources),
                    riderName = activeTrip.riderName.orEmpty(),
                    acceptNextTrip = acceptNext,
                    paymentType = TripPaymentType.findByType(activeTrip.paymentType.orEmpty()),
                    nextTrip = nextTrip?.let {
                        NextTripDTO(
                            id = it.id.orEmpty(),
                            address = it.location?.call?.address.orEmpty(),
                            location = it.location?.call.toCoordinatesOrDefault(),
                            distance = it.location?.call?.distance.unboxDoubleOrZero()
                                .formatDistance(resources),
                            duration = it.location?.call?.duration.unboxDoubleOrZero()
                                .formatDuration(resources),
                            riderName = it.riderName.orEmpty(),
                        )
                    },
                    showExternalNavigation = navigationOpened,
                    messagingInfo = MessagingInfoDTO(
                        isEnabled = activeTrip.messagingInfo?.isEnabled.isTrue(),
                        unreadCount = activeTrip.messagingInfo?.unreadCount.unboxIntOrZero()
                            .toString(),
                    ),
                )
            }
        }

        // Built only for a DONE active trip. The payment part stays null when the trip carries no
        // paymentData.
        val endTripModel = trips?.active?.takeIf {
            TripStatusType.findByType(it.tripStatus.orEmpty()) == TripStatusType.DONE
        }?.let {
            EndTripUIModel(
                it.id.orEmpty(),
                it.riderName.orEmpty(),
                TripPaymentType.findByType(it.paymentType.orEmpty()),
                payment = it.paymentData?.let { paymentData ->
                    val paymentStatus = paymentData.paymentStatus.orEmpty()
                    // Elvis binds tighter than ==, so an unmatched status string first becomes
                    // UNKNOWN and then compares false. Only a status string equal to
                    // WAITING_PAYMENT's type gives true.
                    val isWaitingForPayment =
                        PaymentStatusType.values().firstOrNull { status ->
                            status.type == paymentStatus
                        } ?: PaymentStatusType.UNKNOWN == PaymentStatusType.WAITING_PAYMENT
                    val objectionStatus = paymentData.objectionStatus.orEmpty()
                    // Same pattern as the payment status: an unrecognised objection string
                    // resolves to UNKNOWN, and only AMOUNT_CHANGE's type marks the payment as
                    // objected.
                    val isObjection =
                        PaymentObjectionType.values().firstOrNull { status ->
                            status.type == objectionStatus
                        } ?: PaymentObjectionType.UNKNOWN == PaymentObjectionType.AMOUNT_CHANGE

                    PaymentDTO(
                        isWaitingPayment = isWaitingForPayment,
                        isObjection = isObjection,
                        taximeterFee = paymentData.taximeterFee.unboxIntOrZero(),
                        extraFee = paymentData.extraFee.unboxIntOrZero(),
                        tollFees = paymentData.tollFees.orEmpty().toMutableList(),
                    )
                },
            )
        }

        // hasActiveTrip depends only on the active trip having an id, not on its status. When
        // there is no active trip, tripId is whatever orEmpty yields for a missing id.
        return SessionRestoreUIModel(
            acceptNextTrip = acceptNext,
            hasActiveTrip = hasActiveTrip,
            tripId = tripID,
            tripStatus = tripStatusType,
            isAvailable = canAcceptTrip,
            tripOffer = tripOfferUiModel,
            evneVo = evneVoModel,
            sytaVia = ongoingModel,
            endTrip = endTripModel,
        )
    }

    /**
     * Produces an offer only for a PENDING trip and returns null for every other status. The badge
     * list, rider info badges and flags are all derived from the same TripData fields.
     */
    fun createTripOffer(tripData: TripData, isNextTrip: Boolean): TripOfferUIModel? {
        val status = TripStatusType.findByType(tripData.tripStatus.orEmpty())
        if (status == TripStatusType.PENDING) {
            val tipAmount = tripData.tipAmount.unboxIntOrZero()
            val bonusAmount = tripData.bonusAmount.unboxIntOrZero()
            val isBonus = bonusAmount > 0
            val isTip = tipAmount > 0
            val isDistant = tripData.isDistantDestination.isTrue()
            val isPrioritized = tripData.isPrioritized.isTrue()
            val isSmartRoute = tripData.isSmartRouteEnabled.isTrue()
            val isTagEnabled = tripData.tagEnabled.isTrue()
            // The button label is the only field that differs between a next-trip offer and a
            // regular offer apart from isNextTrip itself.
            val tripOfferTitle = if (isNextTrip) resources.getString(R.string.trip_offer_type_next)
            else resources.getString(R.string.trip_offer_type_regular)
            val withPet = tripData.withPet.isTrue()
            val isBusiness = tripData.isBusiness.isTrue()
            val isDeaf = tripData.isDeaf.isTrue()
            val isVisuallyImpaired = tripData.isVisuallyImpaired.isTrue()
            // Only values that are exactly true count, so null flags do not make a trip special.
            // isBusiness counts towards hasChips even though it gets no rider info badge below.
            val isSpecialTrip = arrayOf(
                tripData.withPet,
                tripData.isDeaf,
                tripData.isVisuallyImpaired,
                tripData.isBusiness,
            ).any { it == true }

            // Badges are appended in a fixed order: tag, prioritized, distant, smart route, tip,
            // bonus and then rider bonus. Each one is added only when its condition holds.
            val badges: MutableList<TripBadgeDTO> = mutableListOf()
            if (isTagEnabled) {
                badges.addTripBadgeWithDefault(
                    backgroundColor = resources.getColor(R.color.purpleDark),
                    title = resources.getString(R.string.tag_badge_title),
                    iconResId = R.drawable.ic_tag,
                    iconBackgroundResId = R.drawable.bg_circle_purple_dark,
                    textColor = R.color.light,
                    additionalInfo = resources.getString(R.string.tag_badge_sub_title),
                )
            }
            // The same prioritized title string is used for both the title and additionalInfo.
            if (isPrioritized) {
                val prioritizedTitle = resources.getString(R.string.prioritized_badge_title)
                badges.addTripBadgeWithDefault(
                    backgroundColor = resources.getColor(R.color.orange),
                    title = prioritizedTitle,
                    iconResId = R.drawable.ic_star_filled,
                    iconBackgroundResId = R.drawable.bg_circle_orange,
                    textColor = R.color.brown,
                    additionalInfo = prioritizedTitle,
                )
            }
            if (isDistant) {
                badges.addTripBadgeWithDefault(
                    backgroundColor = resources.getColor(R.color.skyBlue),
                    title = resources.getString(R.string.distant_badge_title),
                    iconResId = R.drawable.ic_distant_location,
                    iconBackgroundResId = R.drawable.bg_circle_sky_blue,
                    textColor = R.color.blue,
                    additionalInfo = resources.getString(R.string.distant_badge_sub_title),
                )
            }
            if (isSmartRoute) {
                badges.addTripBadgeWithDefault(
                    backgroundColor = resources.getColor(R.color.green),
                    title = resources.getString(R.string.smart_badge_title),
                    iconResId = R.drawable.ic_smart_route,
                    iconBackgroundResId = R.drawable.bg_circle_green,
                    textColor = R.color.green_dark,
                    additionalInfo = resources.getString(R.string.smart_badge_sub_title),
                )
            }
            // Shown only for a positive tip. The tip is formatted with formatPrice(false) and
            // inserted into the title string, so the amount appears in the text rather than being
            // passed as amount.
            if (isTip) {
                badges.addTripBadgeWithDefault(
                    backgroundColor = resources.getColor(R.color.purplePastel),
                    title = resources.getString(R.string.tip_badge_title, tipAmount.formatPrice(false)),
                    iconResId = R.drawable.ic_tip,
                    iconBackgroundResId = R.drawable.bg_circle_purple_pastel,
                    textColor = R.color.purple,
                    additionalInfo = resources.getString(R.string.tip_badge_sub_title),
                )
            }
            // Unlike the tip badge, the bonus badge passes the numeric amount separately and
            // reuses bonus_badge_title as its additionalInfo.
            if (isBonus) {
                badges.addTripBadgeWithDefault(
                    backgroundColor = resources.getColor(R.color.pinkPastel),
                    title = resources.getString(R.string.bonus_badge_title),
                    iconResId = R.drawable.ic_bonus,
                    iconBackgroundResId = R.drawable.bg_circle_pink_pastel,
                    textColor = R.color.pink,
                    additionalInfo = resources.getString(R.string.bonus_badge_title),
                    amount = bonusAmount,
                )
            }
            // riderBonusAmount is read again for the amount argument, so the badge and the
            // riderBonusAmount field below show the same number. This is the only badge added with
            // showAdditionalIcon set.
            if (tripData.extras?.riderBonusAmount.unboxIntOrZero() > 0) {
                badges.addTripBadgeWithDefault(
                    backgroundColor = resources.getColor(R.color.green),
                    title = resources.getString(R.string.trip_offer_driver_earn_title),
                    iconResId = R.drawable.ic_smart_route,
                    iconBackgroundResId = R.drawable.bg_circle_green_dark,
                    textColor = R.color.greenDark,
                    additionalInfo = resources.getString(R.string.trip_offer_driver_earn_title),
                    showAdditionalIcon = true,
                    amount = tripData.extras?.riderBonusAmount.unboxIntOrZero(),
                )
            }
            // offerTime is stamped with the device clock when mapping happens, not taken from the
            // trip, so restoring the same offer twice gives two different times. isValid,
            // rejectTime, expiredDescription, specialOfferInfo and isPreferenceZone are fixed
            // values that do not depend on tripData.
            return TripOfferUIModel(
                id = tripData.id.orEmpty(),
                isNextTrip = isNextTrip,
                start = tripData.location?.call?.toAddressDTO(resources),
                destination = tripData.location?.destination?.toAddressDTO(resources),
                tagDistance = tripData.location?.call?.distance?.formatAmount().orEmpty(),
                tipAmount = tipAmount,
                bonusAmount = bonusAmount,
                isBonus = isBonus,
                isTip = isTip,
                isDistantDestination = isDistant,
                isPrioritized = isPrioritized,
                isSmartRouteEnabled = isSmartRoute,
                isTagEnabled = isTagEnabled,
                buttonText = tripOfferTitle,
                hasPet = withPet,
                isBusiness = isBusiness,
                isDeaf = isDeaf,
                isVisuallyImpaired = isVisuallyImpaired,
                hasChips = isSpecialTrip,
                tripInfoBadgeList = badges,
                estimatedPrices = tripData.estimatedPrices.orEmpty(),
                offerTime = System.currentTimeMillis(),
                isValid = true,
                riderInfoBadgeList = mutableListOf<RiderInfoBadgeDTO>().apply {
                    // Rider info badges follow the order deaf, visually impaired, then pet, and
                    // only a flag that is true adds its badge.
                    if (isDeaf) add(
                        RiderInfoBadgeDTO(
                            R.drawable.ic_deaf_people,
                            resources.getString(R.string.term_client_info_badge_type_deaf),
                        ),
                    )
                    if (isVisuallyImpaired) add(
                        RiderInfoBadgeDTO(
                            R.drawable.ic_visually_impaired_people,
                            resources.getString(R.string.term_client_info_badge_type_visually_impaired),
                        ),
                    )
                    if (withPet) add(
                        RiderInfoBadgeDTO(
                            R.drawable.ic_accompanied_animal,
                            resources.getString(R.string.term_client_info_badge_type_with_pet),
                        ),
                    )
                },
                riderInfoBadgeTitle = resources.getString(R.string.i_confirm),
                expiredDescription = "",
                riderBonusAmount = tripData.extras?.riderBonusAmount.unboxIntOrZero(),
                rejectTime = 0,
                totalBonusAmount = tripData.extras?.totalBonusAmount.unboxIntOrZero(),
                specialOfferInfo = SpecialOfferInfoDTO(
                    title = String(),
                    subtitle = String(),
                    loyaltyDegree = LoyaltyDegree.UNKNOWN,
                ),
                isPreferenceZone = false,
            )
        }
        // This null is what makes mapSessionRestore fall back to the next trip.
        return null
    }
}
