/*
 * Gson-mapped wrapper around a nullable list of vehicle models.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class VehicleModelListData(
    @SerializedName("models")
    val models: List<VehicleModelData>?
)
