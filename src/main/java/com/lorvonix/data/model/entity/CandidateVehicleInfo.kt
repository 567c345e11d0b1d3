/*
 * Gson-mapped vehicle details for a candidate; year is read as a nullable integer, while plate,
 * brand and model stay strings.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CandidateVehicleInfo(
    @field:SerializedName(value = "plate") val plate: String?,
    @field:SerializedName(value = "year") val year: Int?,
    @field:SerializedName(value = "brand") val brand: String?,
    @field:SerializedName(value = "model") val model: String?
)
