/*
 * One popup option: a text, a sub-text and a separate value string.
 */
package com.lorvonix.domain.model.uimodel

data class TaxPopUpOptionDTO(
    val text: String,
    val subText: String,
    val value: String,
)
