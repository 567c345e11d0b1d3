package com.lorvonix.data.model.entity

import H9.b_2

class DailyRevenuePeriodData {
    @b_2("count") private val count: Int? = null

    /**
     * totalAmount and paidAmount are separate fields and are never summed from these entries.
     */
    @b_2("earnings") val earnings: List<DailyRevenueDetailData>? = null

    @b_2("id") val id: Long? = null

    @b_2("paidAmount") val paidAmount: Int? = null

    @b_2("paymentHour") val paymentHour: String? = null

    @b_2("paymentTime") val paymentTime: Long? = null

    @b_2("totalAmount") val totalAmount: Int? = null
}
