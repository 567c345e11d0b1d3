/*
 * Gson-mapped progress and reward data for one campaign tier.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CampaignTierData(
    @field:SerializedName(value = "completedTasks") val completedSteps: Int?,
    @field:SerializedName(value = "numberOfTasks") val totalSteps: Int?,
    @field:SerializedName(value = "proportionedCompletedTasks") val proportionedCompletedSteps: Int?,
    @field:SerializedName(value = "proportionedNumberOfTasks") val proportionedTotalSteps: Int?,
    @field:SerializedName(value = "reward") val reward: String?,
    @field:SerializedName(value = "rewardTotal") val rewardTotal: String?,
    @field:SerializedName(value = "status") val status: String?,
    @field:SerializedName(value = "achievedText") val achievedText: String?
)
