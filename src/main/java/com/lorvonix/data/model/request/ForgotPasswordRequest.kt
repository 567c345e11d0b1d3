/*
 * Starts password recovery with the phone number, sent under the key "gsm".
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

class ForgotPasswordRequest(

    @field:SerializedName("gsm")
    private val phone: String
)
