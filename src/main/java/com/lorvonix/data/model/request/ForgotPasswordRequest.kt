package com.lorvonix.data.model.request

import annotations.FieldAlias

/**
 * Holds only the phone number, sent under the gsm alias.
 */
class ForgotPasswordRequest(

    @field:FieldAlias("gsm")
    private val phone: String
)
