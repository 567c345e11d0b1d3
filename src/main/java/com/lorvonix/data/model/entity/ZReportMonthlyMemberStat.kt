package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Counts are Int and the amount is Double; any may be null.
 */
data class ZReportMonthlyMemberStat(
    @b_2("dayCount") val dayCount: Int?,
    @b_2("tripCount") val tripCount: Int?,
    @b_2("nonCommissionAmount") val nonCommissionAmount: Double?
)
