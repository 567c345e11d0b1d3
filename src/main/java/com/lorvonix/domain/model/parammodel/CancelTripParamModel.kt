package com.lorvonix.domain.model.parammodel

/**
 * The trip to cancel, by its id.
 */
data class CancelTripParamModel(
    val id: String
)
