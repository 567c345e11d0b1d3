/*
 * Finalizes a trip with taximeter and extra amounts and toll strings; the transient id is left out
 * of the JSON but stays public.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

class FinalizeTripRequest(

    @field:SerializedName("taximeterAmount")
    private val taximeterAmount: Int,

    @field:SerializedName("extraAmount")
    private val extraAmount: Int,

    @Transient
    val id: String,

    @field:SerializedName("tolls")
    private val tolls: Array<String>
)
