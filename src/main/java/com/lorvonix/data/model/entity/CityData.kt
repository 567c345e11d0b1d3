/*
 * Private region id and name, so outside code cannot read them; Gson fills both from JSON.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CityData(
    @SerializedName("regionId") private val regionId: Int?,
    @SerializedName("name") private val name: String?,
)
