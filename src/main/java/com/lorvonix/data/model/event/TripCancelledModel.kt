/*
 * Holds the optional message sent when a trip is cancelled.
 */
package com.lorvonix.data.model.event

import com.google.gson.annotations.SerializedName

class TripCancelledModel {
    @SerializedName("message")
    var message: String? = null
}
