package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * changeablePlate maps to wire key "plateCanChange"; not a data class, so equality is by identity.
 */
class Vehicle(
    @FieldAlias("vehicleModel")
    val vehicleModel: TaxiCar?,
    @FieldAlias("vehicleType")
    val vehicleType: TaxiType?,
    @FieldAlias("plate")
    val plate: String?,
    @FieldAlias("plateCanChange")
    val changeablePlate: Boolean?
)
