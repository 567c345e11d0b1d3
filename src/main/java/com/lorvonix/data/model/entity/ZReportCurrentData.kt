/*
 * Gson model with an id read from the JSON key "_id", a seen flag and a title.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class ZReportCurrentData(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("isSeen")
    val isSeen: Boolean? = null,
    @SerializedName("title")
    val title: String? = null,
)
