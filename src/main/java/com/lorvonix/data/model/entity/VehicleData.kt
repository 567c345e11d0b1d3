/*
 * Gson-mapped vehicle entry: id, model, and a taxiType key read into type.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class VehicleData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("taxiType")
    val type: String?
)
