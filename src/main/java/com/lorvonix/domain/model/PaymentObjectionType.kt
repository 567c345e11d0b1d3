/*
 * Payment objection states, each paired with its uppercase string, including UNKNOWN.
 */
package com.lorvonix.domain.model

enum class PaymentObjectionType(val type: String) {
    AMOUNT_CHANGE("AMOUNT_CHANGE"),
    WAITING_PAYMENT("WAITING_PAYMENT"),
    PAYMENT_APPROVED("PAYMENT_APPROVED"),
    UNKNOWN("UNKNOWN");

    companion object
}
