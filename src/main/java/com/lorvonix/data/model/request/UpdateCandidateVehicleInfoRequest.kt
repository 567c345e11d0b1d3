package com.lorvonix.data.model.request

import H9.b_2

/**
 * All four fields are non-null and private, so a caller must supply each one and nothing outside
 * can read them back.
 */
data class UpdateCandidateVehicleInfoRequest(
    @b_2("brand")
    private val brand: String,
    @b_2("model")
    private val model: String,
    @b_2("year")
    private val year: Int,
    @b_2("plate")
    private val plate: String
)
