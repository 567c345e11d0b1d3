package com.lorvonix.data.model.entity

/**
 * Both amounts are nullable whole numbers, and no currency or unit is fixed here.
 */
data class TipAmountData(
    @field:H9.b_2(value = "tipAmount")
    val tipAmount: Int?,
    @field:H9.b_2(value = "serviceFee")
    val serviceFee: Int?,
)
