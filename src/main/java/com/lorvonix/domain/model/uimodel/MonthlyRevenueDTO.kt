/*
 * A month's paid and total amounts and name; id and count stay private.
 */
package com.lorvonix.domain.model.uimodel

class MonthlyRevenueDTO(
        private val id: Int,
        private val count: Int,
        val paidAmount: Int,
        val totalAmount: Int,
        val monthName: String
)
