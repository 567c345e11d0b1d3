package com.lorvonix.data.model.request

import H9.b_2

data class UpdateDestinationRequest(
    @Transient
    val id: String,
    @b_2("destination")
    private val destination: String?,
    @b_2("location")
    private val location:com.lorvonix.data.model.entity.LocationData?
)
