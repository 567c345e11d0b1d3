/*
 * Holds the trip-completion payment method, service fee and tip as integers.
 */
package com.lorvonix.data.model.event

import com.google.gson.annotations.SerializedName

class TripCompletedModel {
    /**
     * Each field is a nullable Int, so a missing key stays null rather than 0.
     */
    @SerializedName("paymentMethod")
    var payment: Int? = null

    @SerializedName("serviceFee")
    var serviceFee: Int? = null

    @SerializedName("tip")
    var tip: Int? = null
}
