package com.lorvonix.domain.model

/**
 * Each entry holds a source string, a slash-prefixed type and an upper-case text; HOME and
 * PRE_TRIP share "/receipt".
 */
enum class PaymentSourceType(private val source: String, private val type: String, private val text: String) {
    HOME("home", "/receipt", "SOFT_POS_HOME"),
    VOID("revenue", "/void", "SOFT_POS_VOID"),
    PRE_TRIP("active", "/receipt", "SOFT_POS_PRE_TRIP"),
    POST_TRIP("payment", "/trip-receipt", "SOFT_POS_POST_TRIP")
}
