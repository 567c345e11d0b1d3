/*
 * Gson model carrying one nullable body string.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class StickyMessageInProgressData(
    @SerializedName("body") val body: String?
)
