package com.lorvonix.domain.model.uimodel

/**
 * The driver's region from the profile; id is the Int the region requests send.
 */
data class DriverRegionDTO(
    val id: Int,
    val name: String,
    val code: String
)
