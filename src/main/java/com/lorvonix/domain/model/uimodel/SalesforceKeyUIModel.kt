package com.lorvonix.domain.model.uimodel

/**
 * The private key still appears in the generated toString, so logging this model prints it.
 */
data class SalesforceKeyUIModel(private val key: String, val webUrl: String, val headers: Map<String, String>) {
    // The web URL is always the fixed chat endpoint
    constructor(headers: Map<String, String>, key: String) : this(key, "https://support-chat.example/driver/MOBILE/DEFAULT", headers)
}
