/*
 * A plain class rather than a data class, so instances compare by reference, not by their fields.
 */
package com.lorvonix.domain.model.uimodel

class WeeklyRevenueDTO(
    val weekName: String,
    val id: Int,
    val paidAmount: Int,
    val totalAmount: Int,
    val name: String
)
