/*
 * Holds taximeter, extra and per-crossing toll amounts, with an optional POS version and trip id.
 */
package com.lorvonix.domain.model.parammodel

data class StartPosPaymentParameter(
    val posVersion: Long?,
    val taximeterAmount: Int,
    val bridgeTollAmounts: List<Int>,
    val tunnelTollAmounts: List<Int>,
    val extraAmount: Int,
    val tripId: String?
)
