/*
 * Gson model of driver status, where status is a raw nullable integer.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class DriverStatusData(
    @SerializedName("status") val status: Int?,
    @SerializedName("acceptNextTrip") val acceptNextTrip: Boolean?
)
