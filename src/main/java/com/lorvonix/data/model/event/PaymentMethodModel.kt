package com.lorvonix.data.model.event

import H9.b_2

class PaymentMethodModel {
    /**
     * Defaults to 0, while TripCompletedModel keeps the same field nullable.
     */
    @b_2("paymentMethod")
    var payment: Int = 0
}
