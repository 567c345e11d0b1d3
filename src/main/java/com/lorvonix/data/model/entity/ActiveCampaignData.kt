/*
 * A mutable Gson model for a campaign's progress counts, reward and icons, with every field
 * nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys: numberOfTasks fills totalSteps, completedTasks fills
 * completedSteps, and the proportioned pair follows the same pattern.
 */
data class ActiveCampaignData(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("numberOfTasks")
    var totalSteps: Int? = null,
    @SerializedName("completedTasks")
    var completedSteps: Int? = null,
    @SerializedName("proportionedNumberOfTasks")
    var proportionedTotalSteps: Int? = null,
    @SerializedName("proportionedCompletedTasks")
    var proportionedCompletedSteps: Int? = null,
    @SerializedName("reward")
    var reward: String? = null,
    @SerializedName("icons")
    var icons: List<AldaVikIconsData>? = null
)
