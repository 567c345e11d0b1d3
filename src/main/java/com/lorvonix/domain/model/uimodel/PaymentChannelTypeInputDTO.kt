/*
 * One input entry; type may be null, while required is always set.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.PaymentChannelActionType

data class PaymentChannelTypeInputDTO(
    val type: PaymentChannelActionType?,
    val required: Boolean
)
