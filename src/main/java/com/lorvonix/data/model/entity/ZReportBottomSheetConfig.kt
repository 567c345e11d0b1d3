/*
 * Gson model of slider settings, with minimum, maximum and default trip counts as integers and
 * average trip earnings as doubles.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class ZReportBottomSheetConfig(
    @SerializedName("sliderMinTripCount")
    val sliderMinTripCount: Int? = null,
    @SerializedName("sliderMaxTripCount")
    val sliderMaxTripCount: Int? = null,
    @SerializedName("sliderDefaultTripCount")
    val sliderDefaultTripCount: Int? = null,
    @SerializedName("sliderAverageTripEarning")
    val sliderAverageTripEarning: Double? = null,
    @SerializedName("sliderMemberAverageTripEarning")
    val sliderMemberAverageTripEarning: Double? = null,
    @SerializedName("sliderCommissionRate")
    private val sliderCommissionRate: Int? = null
)
