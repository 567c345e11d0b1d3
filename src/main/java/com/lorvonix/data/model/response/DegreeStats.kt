/*
 * Combines a stats title, a status message with an optional action, and trip and rating
 * performance, all nullable.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class DegreeStats(
    @SerializedName("title") var title: StatsTitle?,
    @SerializedName("info") var info: DegreeStatusInfo?,
    @SerializedName("performance") var performance: DegreePerformance?
)
