/*
 * Immutable holder for an id, a seen flag and a title, compared by value.
 */
package com.lorvonix.domain.model.uimodel

data class MonthlySummaryUiModel(
    val id: String,
    val isSeen: Boolean,
    val title: String
)
