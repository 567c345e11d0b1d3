/*
 * Pairs a text string with an integer font weight for rendering.
 */
package com.lorvonix.domain.model.uimodel

class StaticTextUIModel(
    val fontWeight: Int,
    val text: String
)
