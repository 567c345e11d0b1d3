/*
 * Payment status values, each paired with its uppercase string, including UNKNOWN.
 */
package com.lorvonix.domain.model

enum class PaymentStatusType(val type: String) {
    WAITING_PAYMENT("WAITING_PAYMENT"),
    DONE("DONE"),
    UNKNOWN("UNKNOWN");

    companion object
}
