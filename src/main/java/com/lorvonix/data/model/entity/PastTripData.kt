package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * timestamp is aliased "createdAt" and bonus is aliased "bonusFee". All fields are nullable,
 * including the fees.
 */
data class PastTripData(
    @FieldAlias("tripId") val tripId: String?,
    @FieldAlias("createdAt") val timestamp: Long?,
    @FieldAlias("tripFee") val tripFee: Int?,
    @FieldAlias("bonusFee") val bonus: Int?,
    @FieldAlias("cancelledBy") val cancelledBy: String?,
)
