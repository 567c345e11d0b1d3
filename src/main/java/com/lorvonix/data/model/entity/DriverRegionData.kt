/*
 * Gson model of a region: a numeric id, a name and a code, each nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class DriverRegionData(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("code") val code: String?
)
