/*
 * Gson fills brand, "_id" as id, and model into private nullable fields; as a plain class,
 * equality compares references.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class TaxiCar(
    @field:SerializedName("brand")
    private val brand: String?,
    @field:SerializedName(value = "_id")
    private val id: String?,
    @field:SerializedName("model")
    private val model: String?
)
