package com.lorvonix.data.model.entity

import H9.b_2

/**
 * This class has no constructor parameters, so Kotlin code that creates it always gets all four
 * values as null.
 */
class PosRevenues {
    @b_2("earningDate")
    val date: Long? = null

    @b_2("dailyEarnings")
    val earnings: List<PosEarningData>? = null

    @b_2("totalPaidAmount")
    val paidAmount: Int? = null

    @b_2("totalPendingAmount")
    val pendingAmount: Int? = null
}
