/*
 * Closed set of pager entries; being sealed, a when over PagerItem can cover its four cases
 * without an else branch.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.AldaVikIconType

sealed interface PagerItem {
    data class SingleCampaignUiModel(
        val id: String?,
        val text: String,
        val buttonText: String,
        val showJoinButton: Boolean,
        val isJoinButtonEnabled: Boolean,
    ) : PagerItem

    data class MultiCampaignUiModel(
        val text: String,
        val buttonText: String,
    ) : PagerItem

    /**
     * Holds raw and proportioned step counts side by side; nothing here enforces how they relate.
     */
    data class ActiveCampaignUiModel(
        val id: String?,
        val completedSteps: Int,
        val totalSteps: Int,
        val proportionedCompletedSteps: Int,
        val proportionedTotalSteps: Int,
        val reward: String,
        val iconType: AldaVikIconType,
    ) : PagerItem

    /**
     * Carries no data, so every use refers to the same singleton instance.
     */
    object LoyaltyUiModel : PagerItem
}
