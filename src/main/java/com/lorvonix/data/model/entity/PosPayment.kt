package com.lorvonix.data.model.entity

import H9.b_2

/**
 * These fields are private but still count in equals, hashCode and toString. currency is "TRY"
 * unless a value is passed.
 */
data class PosPayment(
    @b_2("taximeterAmount")
    private val taximeterAmount: Int,
    @b_2("extraAmount")
    private val extraAmount: Int,
    @b_2("tolls")
    private val tolls: PosTollAmounts,
    @b_2("currency")
    private val currency: String = "TRY"
)
