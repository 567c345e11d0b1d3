/*
 * Payment amounts and currency for Gson to serialize; the fields are private to Kotlin, yet Gson
 * reflection still reads them.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class PosPayment(
    @SerializedName("taximeterAmount")
    private val taximeterAmount: Int,
    @SerializedName("extraAmount")
    private val extraAmount: Int,
    @SerializedName("tolls")
    private val tolls: PosTollAmounts,
    @SerializedName("currency")
    private val currency: String = "TRY"
)
