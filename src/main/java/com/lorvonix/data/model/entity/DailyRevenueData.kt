package com.lorvonix.data.model.entity

import H9.b_2

class DailyRevenueData {
    /**
     * dailyEarnings may be null; each entry carries its own earnings list.
     */
    @b_2("dailyEarnings") val dailyEarnings: List<DailyRevenuePeriodData>? = null
}
