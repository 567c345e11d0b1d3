/*
 * Gson model holding a single nullable address string.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class ReverseGeocodingData(
    @SerializedName("address") val address: String?
)
