/*
 * Holds the loyalty payload parsed by Gson: current degree, stats and degree list, each nullable.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class GetLoyaltyData(
    @SerializedName("currentDegree")
    val currentDegree: CurrentDegree?,
    @SerializedName("stats")
    val stats: DegreeStats?,
    @SerializedName("degrees")
    val degrees: List<Degree>?
)
