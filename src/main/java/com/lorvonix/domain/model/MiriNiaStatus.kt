/*
 * Status values whose string is private, so outside code sees only the names.
 */
package com.lorvonix.domain.model

enum class MiriNiaStatus(private val type: String) {
    CLOSE("CLOSE"),
    DISABLED("DISABLED"),
    ACTIVE("ACTIVE"),
    IN_USE("IN_USE"),
    FEATURE_NOT_AVAILABLE("FEATURE_NOT_AVAILABLE")
}
