/*
 * Pairs an optional gsm with the OTP type to send.
 */
package com.lorvonix.domain.model.parammodel

import com.lorvonix.domain.model.OTPType

class SendOTPParamModel(
    val gsm: String?,
    val type: OTPType
)
