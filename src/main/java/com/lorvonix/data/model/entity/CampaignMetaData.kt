/*
 * Gson-mapped title and value pair, one entry of a campaign's meta list.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CampaignMetaData(
    @field:SerializedName(value = "title") val title: String?,
    @field:SerializedName(value = "value") val value: String?
)
