package com.lorvonix.data.model.request

import H9.b_2

/**
 * isTaxPayer holds a String, not a Boolean, and is annotated "answer".
 */
data class MarkTaxPayerInfoRequest(
    @b_2("answer") private val isTaxPayer: String
)
