package com.lorvonix.domain.model

/**
 * Smart-route states; getType returns a string equal to the constant's name, e.g. IN_USE gives
 * "IN_USE".
 */
enum class SmartRouteStatusType(private val type: String) {
    CLOSE("CLOSE"), DISABLED("DISABLED"), ACTIVE("ACTIVE"), IN_USE("IN_USE");
    companion object
    fun getType() = type
}
