/*
 * Data class holding plate, model id and taxi type id strings.
 */
package com.lorvonix.domain.model.parammodel

data class VehicleParamModel(
    val plate: String,
    val modelId: String,
    val taxiTypeId: String
)
