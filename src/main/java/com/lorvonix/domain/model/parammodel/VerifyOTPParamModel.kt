/*
 * Data class pairing a gsm string and code with their OTPType.
 */
package com.lorvonix.domain.model.parammodel

import com.lorvonix.domain.model.OTPType

data class VerifyOTPParamModel(
    val gsm: String,
    val code: String,
    val type: OTPType
)
