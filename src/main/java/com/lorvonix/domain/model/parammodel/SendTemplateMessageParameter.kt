/*
 * Pairs a template id with the message text to send.
 */
package com.lorvonix.domain.model.parammodel

data class SendTemplateMessageParameter(
    val id: String,
    val message: String
)
