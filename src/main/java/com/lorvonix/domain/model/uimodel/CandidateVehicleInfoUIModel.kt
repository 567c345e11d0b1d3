/*
 * A candidate's vehicle plate, year, brand and model, all kept as non-null strings.
 */
package com.lorvonix.domain.model.uimodel

data class CandidateVehicleInfoUIModel(
    val plate: String,
    val year: String,
    val brand: String,
    val model: String
)
