/*
 * Rate metric pairing a title with current and next Double values.
 */
package com.lorvonix.domain.model

data class DegreeRatePerformance(
        val title: String,
        val current: Double,
        val next: Double,
)
