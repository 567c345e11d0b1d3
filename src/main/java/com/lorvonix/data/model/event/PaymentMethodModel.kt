/*
 * Holds the payment method as an integer code, defaulting to 0 when absent.
 */
package com.lorvonix.data.model.event

import com.google.gson.annotations.SerializedName

class PaymentMethodModel {
    @SerializedName("paymentMethod")
    var payment: Int = 0
}
