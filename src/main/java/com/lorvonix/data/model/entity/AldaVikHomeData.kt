package com.lorvonix.data.model.entity

/**
 * All three are nullable, and nothing here requires exactly one to be set.
 */
data class AldaVikHomeData(
    @field:H9.b_2(value = "multiCampaign")
    val multiCampaign: MultiCampaignData?,
    @field:H9.b_2(value = "singleCampaign")
    val singleCampaign: SingleCampaignData?,
    @field:H9.b_2(value = "activeCampaign")
    val activeCampaign: ActiveCampaignData?
)
