/*
 * Payment channels, each paired with its uppercase string, with no lookup.
 */
package com.lorvonix.domain.model

enum class PaymentChannelType(val type: String) {
    IBAN("IBAN"), ININAL("ININAL"), PAPARA("PAPARA");

    companion object
}
