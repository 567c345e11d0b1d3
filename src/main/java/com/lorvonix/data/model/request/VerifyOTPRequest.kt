package com.lorvonix.data.model.request

import H9.b_2

/**
 * Both fields are required and private.
 */
data class VerifyOTPRequest(
    @b_2("gsm")
    private val gsm: String,
    @b_2("code")
    private val code: String
)
