/*
 * Holds a stats heading text with an optional warning and nested DegreeInfo, all nullable.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class StatsTitle(
    @SerializedName("text")
    val text: String?,
    @SerializedName("warning")
    val warning: String?,
    @SerializedName("info")
    val info: DegreeInfo?
)
