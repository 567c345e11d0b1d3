package com.lorvonix.data.model.event

import H9.b_2

class SmartRouteFinishedModel {
    /**
     * Nullable, so there may be no message to show.
     */
    @b_2("message")
    var message: String? = null
}
