/*
 * Pairs a nullable duration text with a distance text that cannot be null.
 */
package com.lorvonix.domain.model.uimodel

class DurationUIModel(
    val duration: String?,
    val distance: String
)
