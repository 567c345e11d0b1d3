/*
 * Pairs per-day earnings for members and non-members, parsed by Gson.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Either value is null when its key is absent.
 */
data class ZReportGeneralStat(
    @SerializedName("memberEarningPerDay") val memberEarningPerDay: Double?,
    @SerializedName("nonMemberEarningPerDay") val nonMemberEarningPerDay: Double?
)
