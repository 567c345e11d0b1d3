package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Every field is nullable with no default, so callers must pass each one and handle null. Two
 * annotation keys differ from their property names, "isSubscribe" and "discountDailyPrice"; keep
 * those strings when renaming.
 */
data class ZReportDetailData(
    @b_2("_id") val id: String?,
    @b_2("driverId") val driverId: String?,
    @b_2("periodServiceType") val periodServiceType: Int?,
    @b_2("earnings") val earnings: ZReportEarnings?,
    @b_2("monthlyMemberStat") val monthlyMemberStat: ZReportMonthlyMemberStat?,
    @b_2("generalStat") val generalStat: ZReportGeneralStat?,
    @b_2("createdAt") val createdAt: String?,
    @b_2("isSeen") val isSeen: Boolean?,
    @b_2("title") val title: String?,
    @b_2("isSubscribe") val isSubscribed: Boolean?,
    @b_2("isSubscribedInPeriod") val isSubscribedInPeriod: Boolean?,
    @b_2("serviceType") val serviceType: Int?,
    @b_2("nonCommissionAdvantages") val nonCommissionAdvantages: List<String>?,
    @b_2("dailyPrice") val dailyPrice: Double?,
    @b_2("discountDailyPrice") val discountedDailyPrice: Double?,
    @b_2("bottomSheetConfig") val bottomSheetConfig: ZReportBottomSheetConfig?
)
