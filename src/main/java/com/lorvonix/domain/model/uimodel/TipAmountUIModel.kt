/*
 * Pairs a tip amount with a service fee, both held as whole Int values.
 */
package com.lorvonix.domain.model.uimodel

data class TipAmountUIModel(
    val tipAmount: Int,
    val serviceFee: Int,
)
