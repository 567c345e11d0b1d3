package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Either title or value may be null on its own.
 */
data class CampaignMetaData(
    @field:FieldAlias(value = "title") val title: String?,
    @field:FieldAlias(value = "value") val value: String?
)
