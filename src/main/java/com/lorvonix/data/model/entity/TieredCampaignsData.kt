package com.lorvonix.data.model.entity

/**
 * A null campaigns list and an empty one remain distinct states here.
 */
data class TieredCampaignsData(
    @field:H9.b_2(value = "pagination")
    val pagination: TieredCampaignsPagination?,
    @field:H9.b_2(value = "campaigns")
    val campaigns: List<AldaVikDetailData>?
)
