/*
 * Finalizes a POS trip: the amounts, toll strings and POS token are serialized, while the
 * transient id is skipped by Gson but stays publicly readable.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

class FinalizePosTripRequest(

    @Transient
    val id: String,

    @field:SerializedName("taximeterAmount")
    private val taximeterAmount: Int,

    @field:SerializedName("tolls")
    private val tolls: Array<String>,

    @field:SerializedName("extraAmount")
    private val extraAmount: Int,

    @field:SerializedName("daltaRixPOSToken")
    private val daltaRixPOSToken: String
)
