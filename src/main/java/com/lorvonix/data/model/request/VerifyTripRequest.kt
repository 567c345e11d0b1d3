package com.lorvonix.data.model.request

import H9.b_2

data class VerifyTripRequest(
    @Transient
    val id: String,
    @b_2("latitude")
    private val latitude: Double,
    @b_2("longitude")
    private val longitude: Double
)
