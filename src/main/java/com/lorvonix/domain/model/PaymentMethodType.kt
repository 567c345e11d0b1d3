/*
 * Maps payment method strings to constants by exact, case-sensitive match, defaulting to CASH.
 */
package com.lorvonix.domain.model

enum class PaymentMethodType(val type: String) {
    CASH("CASH"),
    CREDIT_CARD("CREDIT_CARD"),
    BKM("BKM"),
    ISTANBULKART("ISTANBULKART"),
    SPONSORED("SPONSORED"),
    GETIR_DIGITAL("GETIR_DIGITAL"),
    PANEL("PANEL");

    companion object {
        fun fromType(type: String?): PaymentMethodType {
            PaymentMethodType.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            // A null, unknown or differently cased string, such as "cash", resolves to CASH.
            return CASH
        }
    }
}
