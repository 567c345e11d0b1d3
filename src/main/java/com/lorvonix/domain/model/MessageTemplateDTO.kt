/*
 * Message template with an id and text, both of which may be null.
 */
package com.lorvonix.domain.model

data class MessageTemplateDTO(
    val id: String?,
    val message: String?
)
