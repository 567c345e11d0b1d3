/*
 * Gson-mapped wrapper around a nullable list of vehicle brands.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class VehicleListData(
    @SerializedName("brands")
    val brands: List<VehicleBrandData>?
)
