/*
 * A title and text pair, both nullable, that Gson reads from JSON.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class SubscriptionPlanDetailData(
    @field:SerializedName("title")
    val title: String?,

    @field:SerializedName("text")
    val text: String?
)
