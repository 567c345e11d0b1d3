/*
 * Wraps three campaign shapes: multi, single and active. Any of them is null when its JSON key is
 * absent.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class AldaVikHomeData(
    @field:SerializedName(value = "multiCampaign")
    val multiCampaign: MultiCampaignData?,
    @field:SerializedName(value = "singleCampaign")
    val singleCampaign: SingleCampaignData?,
    @field:SerializedName(value = "activeCampaign")
    val activeCampaign: ActiveCampaignData?
)
