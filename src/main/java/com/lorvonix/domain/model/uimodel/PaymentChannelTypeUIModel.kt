/*
 * Channel with provider and name strings, a nullable account type and its input list.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.PaymentAccountType

data class PaymentChannelTypeUIModel(
    val provider: String,
    val name: String,
    val type: PaymentAccountType?,
    val inputs: List<PaymentChannelTypeInputDTO>,
)
