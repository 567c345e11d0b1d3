/*
 * Gson wrapper for a list of campaigns; the list itself may be null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CampaignsData(
    @field:SerializedName(value = "campaigns") val campaigns: List<CampaignData>?
)
