/*
 * Turns unwrapped accept-trip data into the EvneVoUIModel the trip screen receives. Addresses,
 * payment type and messaging info are converted here. The badge and popup lists come from
 * createTripBadges and createPopUpList, which both read the same extras block. Live location and
 * counter start are left null, and verification is set off.
 */
package com.lorvonix.domain.usecase.accepttrip

import candidate.onboarding.CandidateFormState
import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.domain.model.uimodel.MessagingInfoDTO
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.toAddressDTO
import app.extensions.unboxIntOrZero
import app.resources.ResourceProvider

class StartTripResponseMapper(
    private val options: CandidateFormState,
    private val resources: ResourceProvider,
) {

    fun map(data: StartTripInformationData): EvneVoUIModel {
        val tripId = data.data.tripId.orEmpty()
        val startPoint = data.data.callLocation.toAddressDTO(resources)
        val endPoint = data.data.destinationLocation.toAddressDTO(resources)
        // Popups need the form state for the tag dialog text and the distance to fill into it.
        val popUpList = createPopUpList(
            data = data.data.extras,
            options = options,
            resources = resources,
            distance = data.distance
        )
        val riderName = data.data.riderName.orEmpty()
        val paymentType = TripPaymentType.findByType(
            paymentType = data.data.paymentType.orEmpty()
        )
        val isAcceptNextTripAvailable = (data.data.extras?.acceptNextTrip).isTrue
        // Badges keep the fixed order in which createTripBadges checks its flags, copied here into
        // a mutable list.
        val tripBadges = createTripBadges(data.data.extras, resources).toMutableList()

        val messagingInfoDTO = MessagingInfoDTO(
            isEnabled = data.data.messagingInfo?.isEnabled.isTrue,
            unreadCount = data.data.messagingInfo?.unreadCount.unboxIntOrZero().toString()
        )

        val additionalBonusAmount = data.data.extras?.totalBonusAmount.unboxIntOrZero()

        return EvneVoUIModel(
            id = tripId,
            riderName = riderName,
            callLocation = startPoint,
            liveLocation = null,
            destinationLocation = endPoint,
            paymentType = paymentType,
            popups = popUpList,
            badgeList = tripBadges,
            acceptNextTrip = isAcceptNextTripAvailable,
            counterStartedAt = null,
            verifyActivated = false,
            messagingInfo = messagingInfoDTO,
            totalBonusAmount = additionalBonusAmount,
        )
    }
}
