package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * size is a separate field, not derived from trips, and nothing here keeps the two in step.
 */
class PastTripsData(
    @FieldAlias("size") val size: Int?,
    @FieldAlias("trips") val trips: List<PastTripData>?
)
