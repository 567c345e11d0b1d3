/*
 * Vehicle part of UpdateProfileRequest, sending the plate together with taxi type and model ids as
 * required strings.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class Vehicle(
    @SerializedName("plate")
    private val plate: String,
    @SerializedName("taxiTypeId")
    private val taxiTypeId: String,
    @SerializedName("modelId")
    private val modelId: String
)
