package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Each of type, provider and accountNo may be null independently.
 */
data class CandidatePaymentInfoData(
    @field:FieldAlias(value = "type") val type: String?,
    @field:FieldAlias(value = "provider") val provider: String?,
    @field:FieldAlias(value = "accountNo") val accountNo: String?
)
