/*
 * Gson request body nesting the profile, payment and vehicle objects under matching JSON keys; all
 * three are required and non-null.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
    @SerializedName("profile")
    private val profile: Profile,
    @SerializedName("payment")
    private val payment: Payment,
    @SerializedName("vehicle")
    private val vehicle: Vehicle
)
