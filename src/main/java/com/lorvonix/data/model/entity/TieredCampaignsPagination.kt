/*
 * Holds the current and next page numbers. Either is null when the response omits it.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class TieredCampaignsPagination(
    @field:SerializedName(value = "current")
    val current: Int?,
    @field:SerializedName(value = "next")
    val next: Int?
)
