package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Plain class with identity equality; both model and name may be null.
 */
class VehicleModelData(
    @FieldAlias("model")
    val model: String?,
    @FieldAlias("name")
    val name: String?
)
