package com.lorvonix.data.model.entity

import annotations.FieldAlias

data class CampaignDetailData(
    @field:FieldAlias(value = "id") val id: String?,
    @field:FieldAlias(value = "imageUrl") val imageUrl: String?,
    @field:FieldAlias(value = "title") val title: String?,
    @field:FieldAlias(value = "text") val text: String?,
    @field:FieldAlias(value = "terms") val terms: String?,
    @field:FieldAlias(value = "isJoined") val isJoined: Boolean?,
    @field:FieldAlias(value = "alreadyJoinedMessage") val alreadyJoinedMessage: String?,
    @field:FieldAlias(value = "endedMessage") val endedMessage: String?,
    @field:FieldAlias(value = "button") val button: CampaignButtonData?,
    @field:FieldAlias(value = "meta") val meta: List<CampaignMetaData>?
)
