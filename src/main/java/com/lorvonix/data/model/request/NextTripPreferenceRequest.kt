/*
 * Request body holding one flag, sent under the key acceptNextTrip.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

class NextTripPreferenceRequest(
    @SerializedName("acceptNextTrip") private val acceptNextTrip: Boolean
)
