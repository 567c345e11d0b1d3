/*
 * Pairs each status with a private string code, from "1" to "5".
 */
package com.lorvonix.data.model.response

enum class TransactionStatus(private val value: String) {

    ACTIVATION_NOT_FOUND("1"),

    TERMINAL_NOT_FOUND("2"),

    TRANSACTION_DONE("3"),

    INVALID_CALLBACK("4"),

    CANCEL_PAYMENT("5")

}
