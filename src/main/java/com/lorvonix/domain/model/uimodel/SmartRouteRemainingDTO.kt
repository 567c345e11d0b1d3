/*
 * Data class that pairs a count with a message, and equals and hashCode use both.
 */
package com.lorvonix.domain.model.uimodel

data class SmartRouteRemainingDTO(
    private var count: Int,
    private var message: String
)
