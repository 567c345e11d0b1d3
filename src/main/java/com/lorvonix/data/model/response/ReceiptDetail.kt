package com.lorvonix.data.model.response

import annotations.FieldAlias

/**
 * Every field is private and non-null; outside code sees only generated members.
 */
data class ReceiptDetail(
    @FieldAlias("Key")
    private val key: String,
    @FieldAlias("ShowCheck")
    private val showCheck: Boolean,
    @FieldAlias("ShowTimes")
    private val showTimes: Boolean,
    @FieldAlias("Value")
    private val value: String
)
