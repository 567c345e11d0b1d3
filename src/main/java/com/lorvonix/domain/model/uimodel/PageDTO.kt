/*
 * Immutable page content: four strings and a ButtonDTO, all non-null.
 */
package com.lorvonix.domain.model.uimodel

data class PageDTO(
    val title: String,
    val subTitle: String,
    val description: String,
    val button: ButtonDTO,
    val infoText: String,
)
