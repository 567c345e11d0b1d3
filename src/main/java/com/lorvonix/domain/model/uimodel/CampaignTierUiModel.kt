/*
 * Holds one campaign tier's step counts, reward texts and status for display.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.AldaVikTierStatus

data class CampaignTierUiModel(
    val completedSteps: Int,
    val totalSteps: Int,
    val proportionedCompletedSteps: Int,
    val proportionedTotalSteps: Int,
    val reward: String,
    val rewardTotal: String,
    val status: AldaVikTierStatus,
    val achievedText: String
) {
    /**
     * Both flags are computed from status at construction, so both are false for any status other
     * than Active or Achieved.
     */
    val active = status == AldaVikTierStatus.Active
    val achieved = status == AldaVikTierStatus.Achieved
}
