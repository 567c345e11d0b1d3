/*
 * Bridge and tunnel toll lists that PosPayment nests; Gson reads the private fields.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class PosTollAmounts(
    @SerializedName("bridgeAmounts")
    private val bridgeAmounts: List<Int>,
    @SerializedName("tunnelAmounts")
    private val tunnelAmounts: List<Int>
)
