/*
 * Gson request body pairing a gsm number with the OTP code to verify.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class VerifyOTPRequest(
    @SerializedName("gsm")
    private val gsm: String,
    @SerializedName("code")
    private val code: String
)
