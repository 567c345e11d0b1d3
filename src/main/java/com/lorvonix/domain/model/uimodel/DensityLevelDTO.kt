/*
 * Wraps one private color string; data-class equality still compares it.
 */
package com.lorvonix.domain.model.uimodel

data class DensityLevelDTO(
    private val color: String
)
