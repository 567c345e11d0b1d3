/*
 * Pages POS revenue with a limit and an offset.
 */
package com.lorvonix.data.model.request

data class GetPosRevenueRequest(
    val limit: Int,
    val offset: Int,
)
