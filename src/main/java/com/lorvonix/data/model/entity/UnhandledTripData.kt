/*
 * Gson-mapped trip record with payment details, rider name and status, each nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class UnhandledTripData(
    @SerializedName("payment")
    val payment: UnhandledTripPaymentData?,
    @SerializedName("riderName")
    val riderName: String?,
    @SerializedName("status")
    val status: String?
)
