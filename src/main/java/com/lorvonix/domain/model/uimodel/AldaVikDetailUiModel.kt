/*
 * Carries the ready-to-show state of one campaign detail: status flags, plain text fields, tier
 * rows and detail lines.
 */
package com.lorvonix.domain.model.uimodel

import app.collection.ImmutableList
import com.lorvonix.domain.model.AldaVikIconType

data class AldaVikDetailUiModel(
    val id: String,
    val isEnrolled: Boolean,
    val isExpired: Boolean,
    val showJoinButton: Boolean,
    val isJoinButtonEnabled: Boolean,
    val isNew: Boolean,
    val remainingTime: String?,
    val iconType: AldaVikIconType,
    val image: String?,
    val title: String,
    val rewardTierText: String,
    val startDate: String,
    val endDate: String,
    val tiers: ImmutableList<CampaignTierUiModel>,
    val possibleEarningsText: String,
    val totalPossibleEarnings: String,
    val totalEarnings: String,
    val details: ImmutableList<String>,
    val buttonText: String
) {
    /**
     * Built at construction as "start - end", so "1 May" and "9 May" give "1 May - 9 May"; as a
     * body property it stays out of equals, hashCode, toString and the copy parameters, and copy
     * recomputes it.
     */
    val date: String = "$startDate - $endDate"
}
