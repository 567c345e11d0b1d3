package com.lorvonix.data.model.response

import annotations.FieldAlias

/**
 * Only approved is public and non-null; the other fields stay private.
 */
data class Receipt(
    @FieldAlias("Approved")
    val approved: Boolean,
    @FieldAlias("Detail")
    private val detail: List<ReceiptDetail>?,
    @FieldAlias("PaymentBrandUrl")
    private val paymentBrandUrl: String?,
    @FieldAlias("SchemaName")
    private val schemaName: String?
)
