/*
 * Gson-mapped vehicle update with model, type and plate as nullable plain strings.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class UpdateVehicle(
    @SerializedName("vehicleModel")
    val vehicleModel: String?,
    @SerializedName("vehicleType")
    val vehicleType: String?,
    @SerializedName("plate")
    val plate: String?
)
