/*
 * Pairs a token with the payment result string for a receipt update.
 */
package com.lorvonix.domain.model.parammodel

data class UpdatePosReceiptParameter(
    val token: String,
    val paymentResult: String
)
