/*
 * Holds a title and current and next counts parsed by Gson, and any of them may be null.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class TripPerformance(
    @SerializedName("title") val title: String?,
    @SerializedName("currentCount") val currentCount: Int?,
    @SerializedName("nextCount") val nextCount: Int?
)
