/*
 * Maps integer codes to offer cancel reasons, falling back to cancellation by the client.
 */
package com.lorvonix.domain.model

enum class OfferCancelType(val value: Int) {
    OFFER_CANCELLED_BY_CLIENT(0), OFFER_ACCEPTED_BY_OTHER_DRIVER(1);

    companion object {
        fun fromValue(value: Int?): OfferCancelType {
            OfferCancelType.values().forEach {
                if (value != null && it.value == value) {
                    return it
                }
            }
            // A null code or an unmatched one, such as 5, returns OFFER_CANCELLED_BY_CLIENT.
            return OFFER_CANCELLED_BY_CLIENT
        }
    }
}
