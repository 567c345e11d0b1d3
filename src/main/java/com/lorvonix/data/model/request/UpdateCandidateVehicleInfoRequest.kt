/*
 * Gson request body carrying a candidate's vehicle brand, model, year and plate, each serialized
 * under a JSON key that matches its property name.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class UpdateCandidateVehicleInfoRequest(
    @SerializedName("brand")
    private val brand: String,
    @SerializedName("model")
    private val model: String,
    @SerializedName("year")
    private val year: Int,
    @SerializedName("plate")
    private val plate: String
)
