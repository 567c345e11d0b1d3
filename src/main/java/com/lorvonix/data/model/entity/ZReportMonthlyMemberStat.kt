/*
 * Holds monthly member counts and the non-commission amount for a report.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Counts are Int and the amount Double; any missing key yields null.
 */
data class ZReportMonthlyMemberStat(
    @SerializedName("dayCount") val dayCount: Int?,
    @SerializedName("tripCount") val tripCount: Int?,
    @SerializedName("nonCommissionAmount") val nonCommissionAmount: Double?
)
