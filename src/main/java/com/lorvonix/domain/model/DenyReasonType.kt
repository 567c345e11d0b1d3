/*
 * Denial reasons, each exposing a string type matching its constant name.
 */
package com.lorvonix.domain.model

enum class DenyReasonType(val type: String) {
    TIMEOUT("TIMEOUT"),
    DENY("DENY"),
    WITHOUT_KNOWLEDGE("WITHOUT_KNOWLEDGE")
}
