/*
 * Holds a duration and distance pair that Gson fills from same-named keys.
 */
package com.lorvonix.data.model.event

import com.google.gson.annotations.SerializedName

data class DurationModel(
    @SerializedName("duration")
    val duration: Double,
    @SerializedName("distance")
    val distance: Double,
)
