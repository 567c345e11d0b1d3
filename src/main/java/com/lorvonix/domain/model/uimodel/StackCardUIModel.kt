/*
 * Describes one stack card by its id and title, together with its read and always-show flags.
 */
package com.lorvonix.domain.model.uimodel

data class StackCardUIModel(
    val id: String,
    private val text: String,
    val title: String,
    val alwaysShow: Boolean,
    val read: Boolean
)
