package com.lorvonix.data.model.entity

import annotations.FieldAlias

class MonthlyRevenueList {

    /**
     * revenues maps to alias monthlyEarnings, and the list may be null rather than empty.
     */
    @FieldAlias("monthlyEarnings")
    var revenues: List<MonthlyRevenue>? = null
}
