package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Both fields are required and non-null, and data class equality compares them even though they
 * are private.
 */
data class AppData(
    @FieldAlias("version") private val version: String,
    @FieldAlias("locationPermission") private val locationPermission: String
)
