/*
 * Gson-mapped campaign entry with an id, an image, texts and a joined flag.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON timeRemaining key fills counterTimeInt, a nullable Int.
 */
data class CampaignData(
    @SerializedName("id") val id: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("timeRemaining") val counterTimeInt: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("isJoined") val isJoined: Boolean?
)
