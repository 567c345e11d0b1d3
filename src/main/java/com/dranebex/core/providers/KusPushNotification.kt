package com.dranebex.core.providers

/**
 * A chat push message: the text to show, its title and the conversation it belongs to.
 */
data class KusPushNotification(
    val title: String?,
    val displayText: String,
    val conversationId: String?
)
