/*
 * Converts a nullable campaign detail entity into a non-null UI model: missing strings become
 * empty, missing booleans false, missing step counts zero, and lists are wrapped in ImmutableList.
 * The icon is picked by matching the signed-in profile's vehicle taxi type against each icon's
 * service type, with yellow taxi as the default on both sides.
 */
package com.lorvonix.domain.usecase.gettieredcampaigndetail

import app.collection.ImmutableList
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.manager.SessionManager2
import com.lorvonix.data.model.entity.AldaVikDetailData
import com.lorvonix.data.model.entity.AldaVikIconsData
import com.lorvonix.domain.model.TaxiType
import com.lorvonix.domain.model.AldaVikIconType
import com.lorvonix.domain.model.AldaVikTierStatus
import com.lorvonix.domain.model.uimodel.CampaignTierUiModel
import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel

class AldaVikDetailMapper(
    private val sessionManager: SessionManager2,
) {
    /**
     * A tier's status is looked up by its type string among the AldaVikTierStatus entries, and an
     * unknown or null status falls back to Active. A null icons list is treated as empty, which
     * makes resolveIconType return the yellow-taxi icon.
     */
    fun map(data: AldaVikDetailData) = AldaVikDetailUiModel(
        id = data.id.orEmpty(),
        isEnrolled = data.isEnrolled.isTrue,
        isExpired = data.isExpired.isTrue,
        showJoinButton = data.showJoinButton.isTrue,
        isJoinButtonEnabled = data.isJoinButtonEnabled.isTrue,
        isNew = data.isNew.isTrue,
        remainingTime = data.remainingTime,
        iconType = resolveIconType(data.icons ?: emptyList()),
        image = data.image,
        title = data.title.orEmpty(),
        rewardTierText = data.rewardTierText.orEmpty(),
        startDate = data.startDate.orEmpty(),
        endDate = data.endDate.orEmpty(),
        tiers = ImmutableList(data.tiers.orEmpty().map { tier ->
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
        possibleEarningsText = data.possibleEarningsText.orEmpty(),
        totalPossibleEarnings = data.totalPossibleEarnings.orEmpty(),
        totalEarnings = data.totalEarnings.orEmpty(),
        details = ImmutableList(data.details ?: emptyList()),
        buttonText = data.buttonText.orEmpty()
    )

    private fun resolveIconType(icons: List<AldaVikIconsData>): AldaVikIconType {
        // With no profile, vehicle or taxi type, the driver is treated as a yellow taxi.
        val taxiType = sessionManager.profile?.vehicle?.taxiType?.type
            ?: TaxiType.YELLOW.type
        // An icon with no service type counts as yellow. For example, with icons [null → A, other
        // → B] and a yellow driver, the result is A. If nothing matches, the yellow-taxi icon name
        // is used.
        val iconName = icons.firstOrNull { taxiType == (it.serviceType ?: TaxiType.YELLOW.type) }?.iconName
            ?: AldaVikIconType.YELLOW_TAXI.type
        return AldaVikIconType.fromType(iconName)
    }
}
