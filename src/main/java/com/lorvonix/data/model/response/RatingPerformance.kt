/*
 * Carries a titled pair of current and next rating values; every field may be null.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class RatingPerformance(
    @SerializedName("title")
    val title: String?,
    @SerializedName("current")
    val current: Double?,
    @SerializedName("next")
    val next: Double?
)
