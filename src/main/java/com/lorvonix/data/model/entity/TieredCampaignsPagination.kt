package com.lorvonix.data.model.entity

/**
 * Both page numbers are nullable, and nothing here checks that next follows current.
 */
data class TieredCampaignsPagination(
    @field:H9.b_2(value = "current")
    val current: Int?,
    @field:H9.b_2(value = "next")
    val next: Int?
)
