/*
 * Describes one payment account channel; the JSON "fields" array fills inputs, and each item gives
 * its type and whether it is required.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class PaymentAccountChannel(
    @SerializedName("provider") val provider: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("fields") val inputs: List<PaymentAccountChannelField>?,
)
