/*
 * Pairs a loyalty degree's icon data with achievement and warning flags and next-degree progress.
 */
package com.lorvonix.domain.model.uimodel

data class LoyaltyDegreeDTO(
    val isAchieved: Boolean,
    val showWarning: Boolean,
    val nextDegreeProgress: Int,
    val degree: LoyaltyDegreeIconDTO
)
