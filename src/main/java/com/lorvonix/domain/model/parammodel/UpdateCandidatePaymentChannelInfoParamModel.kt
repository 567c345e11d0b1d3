/*
 * Bundles account type, provider and the entered value for updating a candidate's payment channel.
 */
package com.lorvonix.domain.model.parammodel

import com.lorvonix.domain.model.PaymentAccountType

data class UpdateCandidatePaymentChannelInfoParamModel(
    val type: PaymentAccountType,
    val provider: String,
    val input: String
)
