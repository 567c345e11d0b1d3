package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * These are read-only vals, yet both coordinates can be null, so check them before use.
 */
data class LocationData(
    @FieldAlias("latitude")
    val latitude: Double?,
    @FieldAlias("longitude")
    val longitude: Double?
)
