/*
 * Bundles the current degree, current stats and all degrees together.
 */
package com.lorvonix.domain.model.uimodel

data class LoyaltyDetailUIModel(
    val degree: CurrentDegreeDTO,
    val stats: CurrentStatsDTO,
    val degrees: List<LoyaltyDegreeDTO>
)
