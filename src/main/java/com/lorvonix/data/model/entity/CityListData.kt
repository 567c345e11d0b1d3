/*
 * Private list of cities read from the items array, null when the JSON has no such array.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CityListData(
    @SerializedName("items") private val items: List<CityData>?,
)
