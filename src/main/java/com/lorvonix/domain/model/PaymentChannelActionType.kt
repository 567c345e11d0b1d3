/*
 * Payment channel actions, each paired with its uppercase string.
 */
package com.lorvonix.domain.model

enum class PaymentChannelActionType(val type: String) {
    IBAN("IBAN"),
    BARCODE("BARCODE");

    companion object
}
