/*
 * Gson maps the "message" key of a JSON object into this nullable string.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class SubscriptionStartData(
    @field:SerializedName("message")
    val message: String?
)
