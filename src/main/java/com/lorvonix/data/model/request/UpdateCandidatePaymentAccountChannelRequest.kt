package com.lorvonix.data.model.request

import H9.b_2

/**
 * The property no is annotated "accountNo" and is the only nullable field.
 */
data class UpdateCandidatePaymentAccountChannelRequest(
    @b_2("type") private val type: String,
    @b_2("provider") private val provider: String,
    @b_2("accountNo") private val no: String?
)
