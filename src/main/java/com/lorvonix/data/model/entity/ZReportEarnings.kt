/*
 * Carries the earnings breakdown nested inside a report detail.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Any amount missing from the JSON stays null.
 */
data class ZReportEarnings(
    @SerializedName("tag") val tag: Double?,
    @SerializedName("tip") val tip: Double?,
    @SerializedName("campaign") val campaign: Double?,
    @SerializedName("total") val total: Double?
)
