/*
 * Gson model of a driver's vehicle. Model and taxi type arrive both as display strings and as
 * string ids, and all seven fields are nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class DriverVehicleData(
    @SerializedName("plate") val plate: String?,
    @SerializedName("isPlateChangeable") val isPlateChangeable: Boolean?,
    @SerializedName("taxiType") val taxiType: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("modelId") val modelId: String?,
    @SerializedName("taxiTypeId") val taxiTypeId: String?
)
