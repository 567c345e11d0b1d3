/*
 * Cancellation sources stored as CLIENT, DRIVER or SYSTEM, without the KEY_CANCELLED_BY prefix of
 * the names.
 */
package com.lorvonix.domain.model

enum class CancelledByType(val type: String) {
    KEY_CANCELLED_BY_CLIENT("CLIENT"),
    KEY_CANCELLED_BY_DRIVER("DRIVER"),
    KEY_CANCELLED_BY_SYSTEM("SYSTEM");

    companion object
}
