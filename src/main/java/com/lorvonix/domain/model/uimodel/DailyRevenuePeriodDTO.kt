/*
 * Groups one period's id, amounts, date strings and payment hour with its detail entries.
 */
package com.lorvonix.domain.model.uimodel

class DailyRevenuePeriodDTO(
    val id: Long,
    val paidAmount: Int,
    val totalAmount: Int,
    val periodDate: String,
    val periodMonth: String,
    val paymentHour: String,
    val earnings: List<DailyRevenueDetailDTO>
)
