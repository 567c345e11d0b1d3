package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Wraps the "models" list; callers must handle null as well as empty.
 */
data class VehicleModelListData(
    @FieldAlias("models")
    val models: List<VehicleModelData>?
)
