/*
 * Enum of two offer-cancel cases; Gson maps the JSON value 0 or 1 to them.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

enum class OfferCancelType(val type: Int) {
    @SerializedName("0")
    OFFER_CANCELED_BY_CLIENT(0),
    @SerializedName("1")
    OFFER_ACCEPTED_BY_OTHER_DRIVER(1)
}
