package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Both per-day values are nullable Doubles with no defaults.
 */
data class ZReportGeneralStat(
    @b_2("memberEarningPerDay") val memberEarningPerDay: Double?,
    @b_2("nonMemberEarningPerDay") val nonMemberEarningPerDay: Double?
)
