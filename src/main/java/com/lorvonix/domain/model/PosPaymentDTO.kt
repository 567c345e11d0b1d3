/*
 * Payment result holding an optional payment token and an optional receipt URL.
 */
package com.lorvonix.domain.model

data class PosPaymentDTO(
    val paymentToken: String?,
    val receiptUrl: String?
)
