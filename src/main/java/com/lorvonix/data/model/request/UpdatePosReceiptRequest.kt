package com.lorvonix.data.model.request

import H9.b_2

/**
 * Only token is public and it has no key annotation; paymentResult is private and cannot be read
 * back.
 */
data class UpdatePosReceiptRequest(
    val token: String,
    @b_2("paymentResult")
    private val paymentResult: String
)
