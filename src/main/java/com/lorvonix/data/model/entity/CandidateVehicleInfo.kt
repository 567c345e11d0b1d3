package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * year is a nullable Int, and the other fields are nullable strings.
 */
data class CandidateVehicleInfo(
    @field:FieldAlias(value = "plate") val plate: String?,
    @field:FieldAlias(value = "year") val year: Int?,
    @field:FieldAlias(value = "brand") val brand: String?,
    @field:FieldAlias(value = "model") val model: String?
)
