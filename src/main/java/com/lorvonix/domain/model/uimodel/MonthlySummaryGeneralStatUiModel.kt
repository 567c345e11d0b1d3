/*
 * Immutable holder for two string values, with value-based equality as a data class.
 */
package com.lorvonix.domain.model.uimodel

data class MonthlySummaryGeneralStatUiModel(
    val memberEarningPerDay: String,
    val nonMemberEarningPerDay: String
)
