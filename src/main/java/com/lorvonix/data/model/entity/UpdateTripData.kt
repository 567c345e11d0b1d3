package com.lorvonix.data.model.entity

import annotations.FieldAlias
import com.google.gson.h
import com.lorvonix.data.model.event.DurationModel

/**
 * Only id, read from "tripId", is non-nullable; verifyActivated comes from "canBeVerified". The
 * events and previousH3Indexes keys match UpdateLocationData's.
 */
data class UpdateTripData(
    @FieldAlias("tripId")
    val id: String,
    @FieldAlias("events")
    val events: HashMap<String, h>?,
    @FieldAlias("previousH3Indexes")
    val previousH3Indexes: HashMap<String, String>?,
    @FieldAlias("activeTrip")
    val activeTrip: DurationModel?,
    @FieldAlias("nextTrip")
    val nextTrip: DurationModel?,
    @FieldAlias("lastEvaluatedKey")
    val lastEvaluatedKey: String?,
    @FieldAlias("requestInterval")
    val requestInterval: Long?,
    @FieldAlias("counterStartedAt")
    val counterStartedAt: Long?,
    @FieldAlias("canBeVerified")
    val verifyActivated: Boolean?
)
