/*
 * Stores maxTotalAmount beside the list rather than deriving it, so the two can disagree.
 */
package com.lorvonix.domain.model.uimodel

class WeeklyRevenueListUIModel(
    val weeklyRevenueList: List<WeeklyRevenueDTO>,
    val year: Int,
    val maxTotalAmount: Int
)
