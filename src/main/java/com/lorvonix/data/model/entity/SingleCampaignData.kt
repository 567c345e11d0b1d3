/*
 * Gson model for a campaign: an id and title, plus flags and a label that control eligibility and
 * a join button; the key isEligibleToJoin maps to isEligible.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class SingleCampaignData(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("isEligibleToJoin") val isEligible: Boolean?,
    @SerializedName(
        "buttonText"
    ) val buttonText: String?,
    @SerializedName("showJoinButton") val showJoinButton: Boolean?,
    @SerializedName(
        "isJoinButtonEnabled"
    ) val isJoinButtonEnabled: Boolean?
)
