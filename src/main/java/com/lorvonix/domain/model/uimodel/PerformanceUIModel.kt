/*
 * Bundles current loyalty data, optional next loyalty data and an integer progress rate.
 */
package com.lorvonix.domain.model.uimodel

data class PerformanceUIModel(
    val currentLoyalty: CurrentLoyaltyDTO,
    val nextLoyalty: NextLoyaltyDTO?,
    val progressRate: Int
)
