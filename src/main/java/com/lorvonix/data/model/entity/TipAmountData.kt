/*
 * Holds a tip amount and a service fee as nullable integers read from JSON.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class TipAmountData(
    @field:SerializedName(value = "tipAmount")
    val tipAmount: Int?,
    @field:SerializedName(value = "serviceFee")
    val serviceFee: Int?,
)
