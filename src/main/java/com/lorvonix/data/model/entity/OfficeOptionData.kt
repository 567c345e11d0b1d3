/*
 * Gson fills each office's address, coordinates and name from JSON; any missing key stays null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class OfficeOptionData(
    @SerializedName("address") val address: String?,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lon") val lon: Double?,
    @SerializedName("name") val name: String?
)
