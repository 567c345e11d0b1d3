/*
 * Request body with just a phone number under the key gsm.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class SendOTPRequest(
    @SerializedName("gsm") private val gsm: String
)
