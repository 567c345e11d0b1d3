/*
 * Holds a degree id, a feature title and a nested DegreeInfo title and description, all nullable.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class CurrentDegree(
    @SerializedName("id") var id: Int?,
    @SerializedName("featureTitle") var featureTitle: String?,
    @SerializedName("info") var info: DegreeInfo?
)
