package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Property type is read from wire key "taxiType", not "type".
 */
class VehicleData(
    @FieldAlias("id")
    val id: String?,
    @FieldAlias("model")
    val model: String?,
    @FieldAlias("taxiType")
    val type: String?
)
