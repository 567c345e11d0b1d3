/*
 * Holds a nullable title and description, nested inside CurrentDegree as its info.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class DegreeInfo(
    @SerializedName("title") var title: String?,
    @SerializedName("description") var description: String?
)
