/*
 * Gson-mapped vehicle model with nullable model and name strings.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class VehicleModelData(
    @SerializedName("model")
    val model: String?,
    @SerializedName("name")
    val name: String?
)
