package com.lorvonix.data.model.event

import H9.b_2

class TripCancelledModel {
    /**
     * Nullable, so a cancellation may arrive with no text.
     */
    @b_2("message")
    var message: String? = null
}
