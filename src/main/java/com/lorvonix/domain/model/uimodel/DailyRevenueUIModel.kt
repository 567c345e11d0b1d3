/*
 * Pairs a revenue period list with a separate maximum total amount.
 */
package com.lorvonix.domain.model.uimodel

class DailyRevenueUIModel(
    val dailyRevenuePeriodList: List<DailyRevenuePeriodDTO>,
    val maxTotalAmount: Int
)
