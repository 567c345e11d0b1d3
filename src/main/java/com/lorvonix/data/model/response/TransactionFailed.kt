/*
 * Holds the failed-payment details Gson reads from a reply, with each field filled from the JSON
 * key in its annotation.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class TransactionFailed(
    @SerializedName("transactionAmount")
    val amount: String,

    @SerializedName("paymentResultText")
    val resultText: String,

    @SerializedName("screenMessageText")
    private val messageText: String,

    @SerializedName("date")
    val date: String
)
