package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Holds a single nullable message whose default is null.
 */
data class JoinCampaignData(
    @SerializedName("message")
    var message: String? = null
)
