package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Fields are private, so only this class can read them, and equals compares references.
 */
class TaxiCar(
    @field:FieldAlias("brand")
    private val brand: String?,
    @field:FieldAlias(value = "_id")
    private val id: String?,
    @field:FieldAlias("model")
    private val model: String?
)
