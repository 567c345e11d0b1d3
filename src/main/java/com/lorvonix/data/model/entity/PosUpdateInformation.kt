/*
 * Update details from Gson; the key url fills updateUrl, and a missing isForced stays null, not
 * false.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class PosUpdateInformation(
    @SerializedName("url")
    val updateUrl: String? = null,
    @SerializedName("isForced")
    val isForced: Boolean? = null,
    @SerializedName("posVersion")
    val posVersion: Long? = null
)
