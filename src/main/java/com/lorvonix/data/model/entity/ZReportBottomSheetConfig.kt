package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * All slider values are nullable with null defaults; sliderCommissionRate is private, so callers
 * outside cannot read it.
 */
data class ZReportBottomSheetConfig(
    @FieldAlias("sliderMinTripCount")
    val sliderMinTripCount: Int? = null,
    @FieldAlias("sliderMaxTripCount")
    val sliderMaxTripCount: Int? = null,
    @FieldAlias("sliderDefaultTripCount")
    val sliderDefaultTripCount: Int? = null,
    @FieldAlias("sliderAverageTripEarning")
    val sliderAverageTripEarning: Double? = null,
    @FieldAlias("sliderMemberAverageTripEarning")
    val sliderMemberAverageTripEarning: Double? = null,
    @FieldAlias("sliderCommissionRate")
    private val sliderCommissionRate: Int? = null
)
