/*
 * Looks up payment account types by exact string match.
 */
package com.lorvonix.domain.model

enum class PaymentAccountType(val type: String) {
    BANK_ACCOUNT("BANK_ACCOUNT"),
    PREPAID_CARD("PREPAID_CARD");

    companion object {
        /**
         * Returns null, not a default constant, when type is null or matches no constant.
         */
        fun fromType(type: String?): PaymentAccountType? {
            PaymentAccountType.values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return null
        }
    }
}
