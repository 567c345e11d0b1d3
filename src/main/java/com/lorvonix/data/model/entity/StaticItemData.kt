/*
 * Gson model for one titled text entry, with both fields nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class StaticItemData(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?
)
