/*
 * Gson model of a subscription flag; null means the JSON lacked isSubscribed.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class HasSubscription(
    @SerializedName("isSubscribed")
    var isSubscribed: Boolean? = null
)
