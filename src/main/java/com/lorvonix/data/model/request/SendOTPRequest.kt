package com.lorvonix.data.model.request

import H9.b_2

/**
 * The number is stored as given, with no format check.
 */
data class SendOTPRequest(
    @b_2("gsm") private val gsm: String
)
