package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Both amounts are Int rather than decimal, and either may be null on its own.
 */
data class CalculatePosCommissionData(
    @b_2("commissionAmount") val commissionAmount: Int?,
    @b_2("discountAmount") val discountAmount: Int?
)
