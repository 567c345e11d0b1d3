package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * The receiptURL property differs in case from its alias "receiptUrl", and it may be null.
 */
data class GetPosReceiptData(
    @FieldAlias("receiptUrl") val receiptURL: String?
)
