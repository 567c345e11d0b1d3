/*
 * Gson model pairing an id with nested lists of double coordinates.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class FeatureData(
    @SerializedName("id") val id: String?,
    @SerializedName("coordinates") val coordinates: List<List<Double>>?
)
