/*
 * Communication preference channels, each holding a private lowercase string key.
 */
package com.lorvonix.domain.model

enum class CommunicationPrefType(private val key: String) {
    SMS("sms"),
    EMAIL("email"),
    NOTIFICATION("notification");

    companion object
}
