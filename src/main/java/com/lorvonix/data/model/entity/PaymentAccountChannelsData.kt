/*
 * Wraps the "channels" array, which is null when the key is absent.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class PaymentAccountChannelsData(
    @SerializedName("channels") val channels: List<PaymentAccountChannel>?
)
