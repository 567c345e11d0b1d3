package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Amounts are Int rather than decimal, and paymentTime is a Long.
 */
class MonthlyRevenue {
    @FieldAlias("id")
    var id: String? = null

    @FieldAlias("count")
    var count: Int? = null

    @FieldAlias("totalAmount")
    var totalAmount: Int? = null

    @FieldAlias("paidAmount")
    var paidAmount: Int? = null

    @FieldAlias("paymentTime")
    var paymentTime: Long? = null
}
