/*
 * Carries vehicle details as plain strings, the year included, with no checks here.
 */
package com.lorvonix.domain.model.parammodel

data class UpdateCandidateVehicleInfoParamModel(
    val brand: String,
    val model: String,
    val plate: String,
    val year: String,
)
