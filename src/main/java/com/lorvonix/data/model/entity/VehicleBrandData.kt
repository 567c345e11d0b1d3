package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Data class, so two brands with equal code and name compare equal.
 */
data class VehicleBrandData(
    @FieldAlias("code")
    val code: String?,
    @FieldAlias("name")
    val name: String?
)
