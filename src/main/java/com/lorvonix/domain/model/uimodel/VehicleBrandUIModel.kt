/*
 * Pairs a vehicle brand's code with its display name.
 */
package com.lorvonix.domain.model.uimodel

data class VehicleBrandUIModel(
    val code: String,
    val name: String,
)
