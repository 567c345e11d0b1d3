package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * id is an Int here, unlike the String id in CampaignDetailData.
 */
data class CandidateRegion(
    @field:FieldAlias(value = "id") val id: Int?,
    @field:FieldAlias(value = "name") val name: String?
)
