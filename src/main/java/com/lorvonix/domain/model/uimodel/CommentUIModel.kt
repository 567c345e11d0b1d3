/*
 * Immutable text-and-rating pair whose data-class equality compares both fields.
 */
package com.lorvonix.domain.model.uimodel

data class CommentUIModel(val text: String, val rating: Int)
