package com.lorvonix.data.model.response

import annotations.FieldAlias

/**
 * All three parts are nullable, so a payload may carry the success part, the failure part, both or
 * neither. Status is private and never exposed.
 */
data class TransactionResponse(
    @FieldAlias("Status")  private val status: String?,
    @FieldAlias("Transaction")  val transactionSuccess: Transaction?,
    @FieldAlias("PaymentFailedResult")  val transactionFailed: TransactionFailed?
)
