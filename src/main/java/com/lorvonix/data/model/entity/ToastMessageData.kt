/*
 * Holds the text of one toast message, or null when the JSON omits it.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class ToastMessageData(
    @field:SerializedName(value = "text")
    val text: String?,
)
