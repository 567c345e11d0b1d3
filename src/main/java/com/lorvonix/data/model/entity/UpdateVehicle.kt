package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Plain class; vehicleModel and vehicleType are raw strings here, unlike Vehicle's typed fields.
 */
class UpdateVehicle(
    @FieldAlias("vehicleModel")
    val vehicleModel: String?,
    @FieldAlias("vehicleType")
    val vehicleType: String?,
    @FieldAlias("plate")
    val plate: String?
)
