/*
 * Gson fills this reply, and the status, the success Transaction and the failure details are each
 * null when their key is absent.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class TransactionResponse(
    @SerializedName("Status")  private val status: String?,
    @SerializedName("Transaction")  val transactionSuccess: Transaction?,
    @SerializedName("PaymentFailedResult")  val transactionFailed: TransactionFailed?
)
