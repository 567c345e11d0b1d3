/*
 * Gson model holding a campaign title and its button text, both nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class MultiCampaignData(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("buttonText")
    var buttonText: String? = null
)
