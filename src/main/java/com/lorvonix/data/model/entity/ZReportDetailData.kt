/*
 * Holds one report detail as Gson parses it, nesting earnings, monthly member figures, general
 * per-day stats and a bottom-sheet config as separate objects.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key yields null; isSubscribe and discountDailyPrice
 * differ from their property names, so the annotation strings, not the names, must match the JSON.
 */
data class ZReportDetailData(
    @SerializedName("_id") val id: String?,
    @SerializedName("driverId") val driverId: String?,
    @SerializedName("periodServiceType") val periodServiceType: Int?,
    @SerializedName("earnings") val earnings: ZReportEarnings?,
    @SerializedName("monthlyMemberStat") val monthlyMemberStat: ZReportMonthlyMemberStat?,
    @SerializedName("generalStat") val generalStat: ZReportGeneralStat?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("isSeen") val isSeen: Boolean?,
    @SerializedName("title") val title: String?,
    @SerializedName("isSubscribe") val isSubscribed: Boolean?,
    @SerializedName("isSubscribedInPeriod") val isSubscribedInPeriod: Boolean?,
    @SerializedName("serviceType") val serviceType: Int?,
    @SerializedName("nonCommissionAdvantages") val nonCommissionAdvantages: List<String>?,
    @SerializedName("dailyPrice") val dailyPrice: Double?,
    @SerializedName("discountDailyPrice") val discountedDailyPrice: Double?,
    @SerializedName("bottomSheetConfig") val bottomSheetConfig: ZReportBottomSheetConfig?
)
