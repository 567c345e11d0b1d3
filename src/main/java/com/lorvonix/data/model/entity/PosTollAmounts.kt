package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Both lists are required and can't be null, but either one may be empty.
 */
data class PosTollAmounts(
    @b_2("bridgeAmounts")
    private val bridgeAmounts: List<Int>,
    @b_2("tunnelAmounts")
    private val tunnelAmounts: List<Int>
)
