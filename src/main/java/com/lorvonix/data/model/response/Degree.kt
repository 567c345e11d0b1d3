/*
 * Holds a degree id, progress toward the next degree, a warning flag and an achieved flag, each
 * nullable when absent from the JSON.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class Degree(
    @SerializedName("id") var id: Int?,
    @SerializedName("nextDegreeProgress") var nextDegreeProgress: Int?,
    @SerializedName("showWarning") var showWarning: Boolean?,
    @SerializedName("isAchieved") var isAchieved: Boolean?
)
