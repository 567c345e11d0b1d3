package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * campaigns is nullable, so a null list is distinct from an empty one.
 */
data class CampaignsData(
    @field:FieldAlias(value = "campaigns") val campaigns: List<CampaignData>?
)
