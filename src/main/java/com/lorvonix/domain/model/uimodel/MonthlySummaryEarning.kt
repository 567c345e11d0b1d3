/*
 * One earnings line: a title, its display text and a type.
 */
package com.lorvonix.domain.model.uimodel

data class MonthlySummaryEarning(val title: String, val text: String, val type: MonthlySummaryEarningType)
