/*
 * A monthly summary reference: its id, its title and whether it has been seen.
 */
package com.lorvonix.domain.model.uimodel

data class MonthlySummaryCurrentUiModel(
    val id: String,
    val title: String,
    val isSeen: Boolean
)
