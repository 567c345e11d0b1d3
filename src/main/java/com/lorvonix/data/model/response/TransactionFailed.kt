package com.lorvonix.data.model.response

import annotations.FieldAlias

/**
 * Amount and date stay as raw strings and are never parsed here. messageText is private, so
 * nothing outside this class can read it.
 */
data class TransactionFailed(
    @FieldAlias("transactionAmount")
    val amount: String,

    @FieldAlias("paymentResultText")
    val resultText: String,

    @FieldAlias("screenMessageText")
    private val messageText: String,

    @FieldAlias("date")
    val date: String
)
