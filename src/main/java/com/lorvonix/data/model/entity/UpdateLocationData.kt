package com.lorvonix.data.model.entity

import annotations.FieldAlias
import com.google.gson.h

/**
 * errorAvailabilityMismatch is read from key "refreshAvail" and, unlike the other fields, is a
 * non-nullable Boolean.
 */
data class UpdateLocationData(
    @FieldAlias("events")
    val events: HashMap<String, h>?,
    @FieldAlias("previousH3Indexes")
    val previousH3Indexes: HashMap<String, String>?,
    @FieldAlias("refreshAvail")
    val errorAvailabilityMismatch: Boolean,
    @FieldAlias("requestInterval")
    val requestInterval: Long?,
    @FieldAlias("lastEvaluatedKey")
    val lastEvaluatedKey: String?
)
