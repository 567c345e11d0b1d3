/*
 * Supplies slider minimum, maximum and default trip counts, two earning averages and subscription
 * status.
 */
package com.lorvonix.domain.model.uimodel

data class MonthlySummaryDetailBottomSheetConfigUiModel(
    val sliderMinTripCount: Int,
    val sliderMaxTripCount: Int,
    val sliderDefaultTripCount: Int,
    val sliderAverageEarning: Double,
    val sliderMemberAverageEarning: Double,
    val isSubscribed: Boolean
)
