package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Not a data class, so equality is by identity; count is private and unreadable outside.
 */
class WeeklyRevenue(
    @FieldAlias("weekNumber")
    val weekNumber: Int? = null,
    @FieldAlias("count")
    private val count: Int? = null,
    @FieldAlias("totalAmount")
    val totalAmount: Int? = null,
    @FieldAlias("startRange")
    val startRange: Long? = null,
    @FieldAlias("endRange")
    val endRange: Long? = null,
    @FieldAlias("name")
    val name: String? = null,
    @FieldAlias("paidAmount")
    val paidAmount: Int? = null
)
