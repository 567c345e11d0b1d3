/*
 * One input of a channel, with its type and a nullable required flag.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class PaymentAccountChannelField(
    @SerializedName("type") val type: String?,
    @SerializedName("required") val required: Boolean?
)
