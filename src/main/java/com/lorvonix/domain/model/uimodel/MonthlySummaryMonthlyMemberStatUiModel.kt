/*
 * Immutable holder for two counts and one string amount, compared by value.
 */
package com.lorvonix.domain.model.uimodel

data class MonthlySummaryMonthlyMemberStatUiModel(
    val dayCount: Int,
    val tripCount: Int,
    val nonCommissionAmount: String
)
