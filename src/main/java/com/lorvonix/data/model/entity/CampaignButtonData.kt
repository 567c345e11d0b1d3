/*
 * Gson-mapped campaign button; the JSON title key fills the text property, next to action and
 * type.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CampaignButtonData(
    @SerializedName("title") val text: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("type") val type: String?
)
