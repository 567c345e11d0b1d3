/*
 * Immutable state of one checkbox option for a question, including whether it is checked and
 * locked.
 */
package com.dranebex.ui.ui.chat.csat.itemview

data class KusUICsatCheckboxOption(
    val questionId: String,
    val value: String,
    val rawValue: String?,
    val isChecked: Boolean,
    val isLocked: Boolean,
)
