/*
 * Mutable holder for one nullable driverCode defaulting to null; as a plain class, equality is by
 * reference.
 */
package com.lorvonix.domain.model.uimodel

class DriverAccountMenuDTO(
    var driverCode: String? = null
)
