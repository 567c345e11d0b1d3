package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Property names differ from their FieldAlias keys: completedTasks maps to completedSteps and
 * numberOfTasks to totalSteps; keep the aliases when renaming.
 */
data class CampaignTierData(
    @field:FieldAlias(value = "completedTasks") val completedSteps: Int?,
    @field:FieldAlias(value = "numberOfTasks") val totalSteps: Int?,
    @field:FieldAlias(value = "proportionedCompletedTasks") val proportionedCompletedSteps: Int?,
    @field:FieldAlias(value = "proportionedNumberOfTasks") val proportionedTotalSteps: Int?,
    @field:FieldAlias(value = "reward") val reward: String?,
    @field:FieldAlias(value = "rewardTotal") val rewardTotal: String?,
    @field:FieldAlias(value = "status") val status: String?,
    @field:FieldAlias(value = "achievedText") val achievedText: String?
)
