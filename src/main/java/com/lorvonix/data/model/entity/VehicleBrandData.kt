/*
 * Gson-mapped vehicle brand with a nullable code and name.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class VehicleBrandData(
    @SerializedName("code")
    val code: String?,
    @SerializedName("name")
    val name: String?
)
