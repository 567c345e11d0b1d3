package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Both loyalty fields are nullable, so either one can be absent independently of the other.
 */
class PerformanceData(
    @FieldAlias("currentLoyalty") val currentLoyalty: CurrentLoyaltyData?,
    @FieldAlias("nextLoyalty") val nextLoyalty: NextLoyaltyData?
)
