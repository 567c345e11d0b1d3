package com.lorvonix.data.model.request

import H9.b_2

/**
 * Plate, taxi type and model are all required string ids.
 */
data class Vehicle(
    @b_2("plate")
    private val plate: String,
    @b_2("taxiTypeId")
    private val taxiTypeId: String,
    @b_2("modelId")
    private val modelId: String
)
