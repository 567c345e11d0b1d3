package com.lorvonix.data.model.request

import H9.b_2
import com.lorvonix.data.model.Password

/**
 * A plain class, so toString and equality come from Any; phone is tagged "gsm", as in
 * VerifyOTPRequest.
 */
class VerifyForgotPasswordRequest(
    @b_2("gsm")
    private val phone: String,
    @b_2("password")
    @Password
    private val password: String,
    @b_2("code")
    private val code: String
)
