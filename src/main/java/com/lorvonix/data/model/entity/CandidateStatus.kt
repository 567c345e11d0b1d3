package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * isTermsAccepted is a nullable Boolean, so null is distinct from false.
 */
data class CandidateStatus(
    @field:FieldAlias(value = "isTermsAccepted") val isTermsAccepted: Boolean?,
    @field:FieldAlias(value = "step") val step: String?
)
