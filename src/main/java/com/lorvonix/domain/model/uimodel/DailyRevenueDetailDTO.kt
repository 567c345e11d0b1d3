/*
 * Holds one trip's date, its Int amounts, a payment method and five case flags; as a plain class,
 * instances compare by reference.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.PaymentMethodType

class DailyRevenueDetailDTO(
    val tripDate: String,
    val tip: Int,
    val bonus: Int,
    val totalAmount: Int,
    val earnings: Int,
    val paymentMethod: PaymentMethodType,
    val isCampaign: Boolean,
    val isUnfair: Boolean,
    val isTip: Boolean,
    val isRiderBonus: Boolean,
    val isServiceFee: Boolean
)
