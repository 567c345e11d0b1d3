package com.lorvonix.data.model.response

import annotations.FieldAlias

/**
 * Every field is non-null, and only amount, authorizationCode, responseCodeValue, transactionDate
 * and receipt are public. Both dates stay raw strings, and the RRN property keeps the alias "Rrn"
 * whatever it is renamed to.
 */
data class Transaction(
    @FieldAlias("Amount")
    val amount: Double,
    @FieldAlias("AuthorizationCode")
    val authorizationCode: String,
    @FieldAlias("ClearingDate")
    private val clearingDate: String,
    @FieldAlias("CurrencyCode")
    private val currencyCode: String,
    @FieldAlias("HexColor")
    private val hexColor: String,
    @FieldAlias("IsRefundable")
    private val isRefundable: Boolean,
    @FieldAlias("IsVoidable")
    private val isVoidable: Boolean,
    @FieldAlias("MaskedPan")
    private val maskedPan: String,
    @FieldAlias("ResponseCodeValue")
    val responseCodeValue: String,
    @FieldAlias("RecordId")
    private val recordId: Int,
    @FieldAlias("ScreenMessage")
    private val screenMessage: String,
    @FieldAlias("ResultText")
    private val resultText: String,
    @FieldAlias("Rrn")
    private val RRN: String,
    @FieldAlias("TransactionCode")
    private val transactionCode: String,
    @FieldAlias("TransactionDate")
    val transactionDate: String,
    @FieldAlias("StatusCode")
    private val statusCode: String,
    @FieldAlias("Receipt")
    val receipt: Receipt
)
