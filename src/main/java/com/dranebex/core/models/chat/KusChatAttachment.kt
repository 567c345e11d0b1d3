package com.dranebex.core.models.chat

/**
 * A file attached to a chat message.
 */
data class KusChatAttachment(
    val id: String? = null,
    val name: String,
    val contentType: String,
    val contentLength: Long = 0,
    val link: String? = null
)

/**
 * Who wrote a message: the customer or an agent (bots included).
 */
enum class KusChatMessageDirection { CUSTOMER, AGENT }
