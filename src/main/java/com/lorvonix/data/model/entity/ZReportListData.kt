/*
 * Wraps the report array that Gson reads from the reports key.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Null, not empty, when the key is missing.
 */
data class ZReportListData(
    @SerializedName("reports") val reports: List<ZReportData>?
)
