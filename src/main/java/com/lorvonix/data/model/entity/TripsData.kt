package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Both slots are nullable, so either trip may be absent from the payload.
 */
data class TripsData(
    @FieldAlias("active")
    val active: TripData?,
    @FieldAlias("next")
    val next: TripData?
)
