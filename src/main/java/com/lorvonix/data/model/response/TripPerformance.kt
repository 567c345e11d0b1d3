package com.lorvonix.data.model.response

import annotations.FieldAlias

/**
 * Every field is nullable, so a missing count arrives as null rather than zero.
 */
data class TripPerformance(
    @FieldAlias("title") val title: String?,
    @FieldAlias("currentCount") val currentCount: Int?,
    @FieldAlias("nextCount") val nextCount: Int?
)
