package com.lorvonix.domain.model

/**
 * Shares CLOSE, DISABLED, ACTIVE and IN_USE with MiriNiaStatus, and adds TEMPORARY_CLOSED.
 */
enum class SmartRouteStatus(val type: String) {
    CLOSE("CLOSE"),
    DISABLED("DISABLED"),
    ACTIVE("ACTIVE"),
    IN_USE("IN_USE"),
    TEMPORARY_CLOSED("TEMPORARY_CLOSED");

    companion object
}
