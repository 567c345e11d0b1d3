package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * weeklyEarnings may be null rather than empty; the year may also be null.
 */
class WeeklyRevenueList(
    @FieldAlias("weeklyEarnings")
    val weeklyEarnings: List<WeeklyRevenue>? = null,
    @FieldAlias("year")
    val year: Int? = null
)
