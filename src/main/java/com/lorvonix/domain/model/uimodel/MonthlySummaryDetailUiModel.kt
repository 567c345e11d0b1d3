/*
 * Aggregates one monthly summary detail: earnings, member and general stats, seen and subscription
 * flags, taxi type, non-commission advantages, prices as preformatted strings with the discounted
 * one optional, and the bottom sheet slider config.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.TaxiType

data class MonthlySummaryDetailUiModel(
    val id: String,
    val driverId: String,
    val earningsUiModel: MonthlySummaryEarningsUiModel,
    val monthlyMemberStat: MonthlySummaryMonthlyMemberStatUiModel,
    val generalStat: MonthlySummaryGeneralStatUiModel,
    val isSeen: Boolean,
    val title: String,
    val isSubscribed: Boolean,
    val isSubscribedInPeriod:Boolean,
    val taxiType: TaxiType,
    val nonCommissionAdvantages: List<String>,
    val dailyPrice: String,
    val discountedDailyPrice: String?,
    val bottomSheetConfig: MonthlySummaryDetailBottomSheetConfigUiModel
)
