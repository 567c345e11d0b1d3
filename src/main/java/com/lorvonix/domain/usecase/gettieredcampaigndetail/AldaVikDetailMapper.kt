package com.lorvonix.domain.usecase.gettieredcampaigndetail

import app.collection.ImmutableList
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.manager.SessionManager2 as SessionManager
import com.lorvonix.data.model.entity.AldaVikDetailData
import com.lorvonix.data.model.entity.AldaVikIconsData
import com.lorvonix.domain.model.TaxiType
import com.lorvonix.domain.model.AldaVikIconType
import com.lorvonix.domain.model.AldaVikTierStatus
import com.lorvonix.domain.model.uimodel.CampaignTierUiModel
import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel

class AldaVikDetailMapper(
    private val sessionManager: SessionManager,
) {
    /**
     * Null flags map to false and null texts to empty strings; remainingTime and image pass
     * through unmapped and may stay null.
     */
    fun map(type: AldaVikDetailData) = AldaVikDetailUiModel(
        id = type.id.orEmpty(),
        isEnrolled = type.isEnrolled.isTrue,
        isExpired = type.isExpired.isTrue,
        showJoinButton = type.showJoinButton.isTrue,
        isJoinButtonEnabled = type.isJoinButtonEnabled.isTrue,
        isNew = type.isNew.isTrue,
        remainingTime = type.remainingTime,
        iconType = resolveIconType(type.icons ?: emptyList()),
        image = type.image,
        title = type.title.orEmpty(),
        rewardTierText = type.rewardTierText.orEmpty(),
        startDate = type.startDate.orEmpty(),
        endDate = type.endDate.orEmpty(),
        tiers = ImmutableList(type.tiers.orEmpty().map { tier ->
            CampaignTierUiModel(
                completedSteps = tier.completedSteps.unboxIntOrZero(),
                totalSteps = tier.totalSteps.unboxIntOrZero(),
                proportionedCompletedSteps = tier.proportionedCompletedSteps.unboxIntOrZero(),
                proportionedTotalSteps = tier.proportionedTotalSteps.unboxIntOrZero(),
                reward = tier.reward.orEmpty(),
                rewardTotal = tier.rewardTotal.orEmpty(),
                status = AldaVikTierStatus.entries.firstOrNull { it.type == tier.status }
                    ?: AldaVikTierStatus.Active,
                achievedText = tier.achievedText.orEmpty()
            )
        }),
        possibleEarningsText = type.possibleEarningsText.orEmpty(),
        totalPossibleEarnings = type.totalPossibleEarnings.orEmpty(),
        totalEarnings = type.totalEarnings.orEmpty(),
        details = ImmutableList(type.details ?: emptyList()),
        buttonText = type.buttonText.orEmpty()
    )

    private fun resolveIconType(icons: List<AldaVikIconsData>): AldaVikIconType {
        // With no profile, vehicle or taxi type, the session counts as yellow.
        val taxiType = sessionManager.profile?.vehicle?.taxiType?.type
            ?: TaxiType.YELLOW.type
        // An icon entry without serviceType counts as yellow, and if nothing matches, the
        // yellow-taxi icon is used.
        val iconName = icons.firstOrNull { taxiType == (it.serviceType ?: TaxiType.YELLOW.type) }?.iconName
            ?: AldaVikIconType.YELLOW_TAXI.type
        return AldaVikIconType.fromType(iconName)
    }
}
