/*
 * Holds only the label text of a button.
 */
package com.lorvonix.domain.model.uimodel

data class ButtonDTO(
    val text: String
)
