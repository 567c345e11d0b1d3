package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Both fields are nullable, so callers must handle either one being absent.
 */
data class DriverPreferencesData(
    @FieldAlias("navigation") val navigation: String?,
    @FieldAlias("isPetAccept") val isPetAccept: Boolean?
)
