/*
 * Gson-mapped update notice with a title, message, URL and an isForced flag, each nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class UpdateInformation(
    @SerializedName("isForced")
    val isForced: Boolean?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("message")
    val message: String?
)
