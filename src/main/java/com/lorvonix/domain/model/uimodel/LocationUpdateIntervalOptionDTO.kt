/*
 * Holds four long interval values that IntervalDTO uses as its location update options.
 */
package com.lorvonix.domain.model.uimodel

class LocationUpdateIntervalOptionDTO(
    val unavailable: Long,
    val available: Long,
    private val onTrip: Long,
    val evneVo: Long
)
