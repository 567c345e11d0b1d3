package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Each entry's alias mirrors its type value, so keep both in step.
 */
enum class OfferCancelType(val type: Int) {
    @FieldAlias("0")
    OFFER_CANCELED_BY_CLIENT(0),
    @FieldAlias("1")
    OFFER_ACCEPTED_BY_OTHER_DRIVER(1)
}
