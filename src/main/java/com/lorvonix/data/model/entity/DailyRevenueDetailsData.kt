package com.lorvonix.data.model.entity

import H9.b_2

class DailyRevenueDetailsData {
    /**
     * Uses DailyRevenueDetailData, the same entry type as a period's earnings list.
     */
    @b_2("dailyDetails") val dailyDetails: List<DailyRevenueDetailData>? = null
}
