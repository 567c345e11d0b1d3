/*
 * Same fields and keys as ZReportCurrentData, but an instance of one type never equals an instance
 * of the other.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class ZReportData(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("isSeen")
    val isSeen: Boolean? = null,
    @SerializedName("title")
    val title: String? = null
)
