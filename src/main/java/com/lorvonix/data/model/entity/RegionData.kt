/*
 * Gson model for a region with a nullable integer id and name.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class RegionData(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
