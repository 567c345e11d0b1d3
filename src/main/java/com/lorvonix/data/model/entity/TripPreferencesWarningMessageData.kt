/*
 * Holds three nullable texts, title, body and info, that Gson reads from the same-named JSON keys.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class TripPreferencesWarningMessageData(
    @SerializedName("title")
    val title: String?,

    @SerializedName("body")
    val body: String?,

    @SerializedName("info")
    val info: String?
)
