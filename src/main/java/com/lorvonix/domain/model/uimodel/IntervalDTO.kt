/*
 * Groups the location update options with numeric settings named for logging, offer rejection,
 * HTTP timeout and cash payment.
 */
package com.lorvonix.domain.model.uimodel

class IntervalDTO(
    val locationUpdate: LocationUpdateIntervalOptionDTO,
    private val logging: Long,
    val offerReject: Int,
    private val httpTimeout: Long,
    val payCash: Long
)
