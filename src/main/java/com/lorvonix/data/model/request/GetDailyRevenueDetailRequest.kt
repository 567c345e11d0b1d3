/*
 * Selects one day's revenue detail by a payment date passed as text.
 */
package com.lorvonix.data.model.request

data class GetDailyRevenueDetailRequest(
    private val paymentDate: String,
)
