/*
 * Gson-read reply holding an optional message and unhandled trip; each stays null if the JSON
 * omits it.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class CheckUnhandledData {
    @SerializedName("message") val message: String? = null

    @SerializedName("trip") val trip: UnhandledTripData? = null
}
