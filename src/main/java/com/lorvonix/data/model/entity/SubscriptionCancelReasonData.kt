/*
 * Gson fills one cancellation reason from JSON, mapping "_id" to id; every field is nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class SubscriptionCancelReasonData(
    @field:SerializedName("_id")
    val id: String?,
    @field:SerializedName("text")
    val text: String?,
    @field:SerializedName("order")
    val order: Int?
)
