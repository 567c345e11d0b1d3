/*
 * Converts campaign home data into the toolbar pager items. Each of the three sections (active,
 * multi and single campaign) adds one item only when it is non-null, so the list holds zero to
 * three items in that fixed order. A null input gives an empty list. The driver's taxi type is
 * read from SessionManager2 at mapping time, and only to choose the active campaign icon.
 */
package com.lorvonix.domain.usecase.gethomedynamictoolbar

import com.lorvonix.data.model.entity.AldaVikHomeData
import com.lorvonix.domain.model.TaxiType
import com.lorvonix.domain.model.AldaVikIconType
import com.lorvonix.domain.model.uimodel.PagerItem
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.manager.SessionManager2

class HomeDynamicToolbarUiModelMapper(
    private val sessionManager: SessionManager2,
) {
    fun mapToPagerItems(data: AldaVikHomeData?): ArrayList<PagerItem> =
        arrayListOf<PagerItem>().apply {
            data?.activeCampaign?.run {
                // The icon is the first one whose serviceType equals the driver's taxi type, with
                // a null on either side treated as YELLOW. For example, with no vehicle type and
                // an icon whose serviceType is null, that icon matches. When no icon matches,
                // YELLOW_TAXI's type is passed to fromType.
                add(
                    PagerItem.ActiveCampaignUiModel(
                        id = this.id,
                        completedSteps = this.completedSteps.unboxIntOrZero(),
                        totalSteps = this.totalSteps.unboxIntOrZero(),
                        proportionedCompletedSteps = this.proportionedCompletedSteps.unboxIntOrZero(),
                        proportionedTotalSteps = this.proportionedTotalSteps.unboxIntOrZero(),
                        reward = this.reward.orEmpty(),
                        // Icon matching the driver's taxi type, yellow taxi when unknown
                        iconType = AldaVikIconType.fromType(
                            (this.icons ?: emptyList()).find { icon ->
                                (icon.serviceType ?: TaxiType.YELLOW.type) ==
                                    (sessionManager.profile?.vehicle?.taxiType?.type ?: TaxiType.YELLOW.type)
                            }?.iconName ?: AldaVikIconType.YELLOW_TAXI.type
                        ),
                    )
                )
            }
            // The multi campaign item always follows the active campaign item when both are
            // present.
            data?.multiCampaign?.run {
                add(
                    PagerItem.MultiCampaignUiModel(
                        text = this.title.orEmpty(),
                        buttonText = this.buttonText.orEmpty()
                    )
                )
            }
            // The single campaign item is added last, after any active or multi campaign item.
            data?.singleCampaign?.run {
                add(
                    PagerItem.SingleCampaignUiModel(
                        id = this.id,
                        text = this.title.orEmpty(),
                        buttonText = this.buttonText.orEmpty(),
                        showJoinButton = this.showJoinButton.isTrue(),
                        isJoinButtonEnabled = this.isJoinButtonEnabled.isTrue()
                    )
                )
            }
        }
}
