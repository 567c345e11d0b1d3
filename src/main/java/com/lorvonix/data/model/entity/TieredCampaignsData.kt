/*
 * Holds one page of campaigns with its pagination numbers. Each campaign uses the detail model.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class TieredCampaignsData(
    @field:SerializedName(value = "pagination")
    val pagination: TieredCampaignsPagination?,
    @field:SerializedName(value = "campaigns")
    val campaigns: List<AldaVikDetailData>?
)
