package com.lorvonix.data.model.event

import H9.b_2
import com.lorvonix.data.model.entity.OfferCancelType

class OfferCancelledModel {
    @b_2("type")
    var cancelType: OfferCancelType? = null

    @b_2("message")
    var message: String? = null

    /**
     * Stays false unless set, while cancelType and tripId stay null.
     */
    @b_2("restore")
    var restore: Boolean = false

    @b_2("tripId")
    var tripId: String? = null
}
