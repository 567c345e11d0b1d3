/*
 * Holds the optional message sent when a smart route finishes.
 */
package com.lorvonix.data.model.event

import com.google.gson.annotations.SerializedName

class SmartRouteFinishedModel {
    @SerializedName("message")
    var message: String? = null
}
