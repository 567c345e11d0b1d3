/*
 * Pairs a total, kept as text, with its list of earnings lines.
 */
package com.lorvonix.domain.model.uimodel

data class MonthlySummaryEarningsUiModel(
    val total: String,
    val earnings: List<MonthlySummaryEarning>
)
