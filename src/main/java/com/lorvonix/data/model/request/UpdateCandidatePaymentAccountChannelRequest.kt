/*
 * Payment channel body with type and provider; the optional account number, held in property no,
 * is sent as accountNo.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class UpdateCandidatePaymentAccountChannelRequest(
    @SerializedName("type") private val type: String,
    @SerializedName("provider") private val provider: String,
    @SerializedName("accountNo") private val no: String?
)
