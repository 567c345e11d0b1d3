/*
 * Gson request body for forgot-password verification: the phone is sent under gsm, alongside the
 * new password, marked @Password, and the code.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName
import com.lorvonix.data.model.Password

class VerifyForgotPasswordRequest(
    @SerializedName("gsm")
    private val phone: String,
    @SerializedName("password")
    @Password
    private val password: String,
    @SerializedName("code")
    private val code: String
)
