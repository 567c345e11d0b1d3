package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Every field is nullable. modelId and taxiTypeId are strings, held apart from the model and
 * taxiType names.
 */
data class DriverVehicleData(
    @FieldAlias("plate") val plate: String?,
    @FieldAlias("isPlateChangeable") val isPlateChangeable: Boolean?,
    @FieldAlias("taxiType") val taxiType: String?,
    @FieldAlias("model") val model: String?,
    @FieldAlias("brand") val brand: String?,
    @FieldAlias("modelId") val modelId: String?,
    @FieldAlias("taxiTypeId") val taxiTypeId: String?
)
