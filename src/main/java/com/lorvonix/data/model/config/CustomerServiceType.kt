/*
 * Customer-service providers, each returning its lowercase string from getValue.
 */
package com.lorvonix.data.model.config

enum class CustomerServiceType(private val value: String) {
    DRANEBEX("dranebex"),
    SALESFORCE("salesforce");

    fun getValue() = value
}
