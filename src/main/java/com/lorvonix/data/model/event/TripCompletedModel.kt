package com.lorvonix.data.model.event

import H9.b_2

class TripCompletedModel {
    /**
     * All three fields are nullable, so null stays distinct from 0.
     */
    @b_2("paymentMethod")
    var payment: Int? = null

    @b_2("serviceFee")
    var serviceFee: Int? = null

    @b_2("tip")
    var tip: Int? = null
}
