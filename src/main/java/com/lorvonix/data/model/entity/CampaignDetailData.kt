/*
 * Holds one campaign's detail response as parsed by Gson, with each JSON key bound to its backing
 * field through @SerializedName.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so callers must handle any absent value; the button and the meta
 * list are nested Gson-mapped types.
 */
data class CampaignDetailData(
    @field:SerializedName(value = "id") val id: String?,
    @field:SerializedName(value = "imageUrl") val imageUrl: String?,
    @field:SerializedName(value = "title") val title: String?,
    @field:SerializedName(value = "text") val text: String?,
    @field:SerializedName(value = "terms") val terms: String?,
    @field:SerializedName(value = "isJoined") val isJoined: Boolean?,
    @field:SerializedName(value = "alreadyJoinedMessage") val alreadyJoinedMessage: String?,
    @field:SerializedName(value = "endedMessage") val endedMessage: String?,
    @field:SerializedName(value = "button") val button: CampaignButtonData?,
    @field:SerializedName(value = "meta") val meta: List<CampaignMetaData>?
)
