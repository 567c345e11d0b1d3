package com.lorvonix.data.model.entity

import H9.b_2

/**
 * reports itself may be null, which differs from an empty list.
 */
data class ZReportListData(
    @b_2("reports") val reports: List<ZReportData>?
)
