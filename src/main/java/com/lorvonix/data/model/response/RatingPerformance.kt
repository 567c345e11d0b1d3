package com.lorvonix.data.model.response

import annotations.FieldAlias

/**
 * Current and next are nullable, so null-check both before comparing them.
 */
data class RatingPerformance(
    @FieldAlias("title")
    val title: String?,
    @FieldAlias("current")
    val current: Double?,
    @FieldAlias("next")
    val next: Double?
)
