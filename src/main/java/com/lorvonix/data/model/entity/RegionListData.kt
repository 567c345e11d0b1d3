/*
 * Wraps the JSON regions array, and a missing array deserializes to null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class RegionListData(
    @SerializedName("regions") val regions: List<RegionData>?
)
