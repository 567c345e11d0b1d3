/*
 * Maps one payment transaction record from JSON with capitalized keys and nests a Receipt built
 * from the Receipt key. Only amount, authorization code, response code value, transaction date and
 * receipt can be read from outside; every other field is private to this class.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Dates, codes and the masked card number are kept as the raw strings the JSON gives, with no
 * parsing here, and the Rrn key maps to the RRN property.
 */
data class Transaction(
    @SerializedName("Amount")
    val amount: Double,
    @SerializedName("AuthorizationCode")
    val authorizationCode: String,
    @SerializedName("ClearingDate")
    private val clearingDate: String,
    @SerializedName("CurrencyCode")
    private val currencyCode: String,
    @SerializedName("HexColor")
    private val hexColor: String,
    @SerializedName("IsRefundable")
    private val isRefundable: Boolean,
    @SerializedName("IsVoidable")
    private val isVoidable: Boolean,
    @SerializedName("MaskedPan")
    private val maskedPan: String,
    @SerializedName("ResponseCodeValue")
    val responseCodeValue: String,
    @SerializedName("RecordId")
    private val recordId: Int,
    @SerializedName("ScreenMessage")
    private val screenMessage: String,
    @SerializedName("ResultText")
    private val resultText: String,
    @SerializedName("Rrn")
    private val RRN: String,
    @SerializedName("TransactionCode")
    private val transactionCode: String,
    @SerializedName("TransactionDate")
    val transactionDate: String,
    @SerializedName("StatusCode")
    private val statusCode: String,
    @SerializedName("Receipt")
    val receipt: Receipt
)
