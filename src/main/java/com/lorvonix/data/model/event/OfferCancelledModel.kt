/*
 * Holds an offer cancellation payload: cancel type, message, restore flag and trip id.
 */
package com.lorvonix.data.model.event

import com.google.gson.annotations.SerializedName
import com.lorvonix.data.model.entity.OfferCancelType

class OfferCancelledModel {
    @SerializedName("type")
    var cancelType: OfferCancelType? = null

    @SerializedName("message")
    var message: String? = null

    /**
     * When the key is absent this stays false, and the nullable fields stay null.
     */
    @SerializedName("restore")
    var restore: Boolean = false

    @SerializedName("tripId")
    var tripId: String? = null
}
