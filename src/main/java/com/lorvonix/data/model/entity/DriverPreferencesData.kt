/*
 * Gson model of driver preferences; each field is null when its JSON key is missing.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class DriverPreferencesData(
    @SerializedName("navigation") val navigation: String?,
    @SerializedName("isPetAccept") val isPetAccept: Boolean?
)
