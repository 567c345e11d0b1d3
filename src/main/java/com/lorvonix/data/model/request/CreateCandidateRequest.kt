package com.lorvonix.data.model.request

import annotations.FieldAlias

/**
 * Carries only the phone number, under the gsm alias.
 */
data class CreateCandidateRequest(
    @field:FieldAlias("gsm")
    private val gsm: String
)
