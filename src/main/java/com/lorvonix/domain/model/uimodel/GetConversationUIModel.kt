/*
 * Conversation settings as a data class: rider name, prompt, chat access token and templates are
 * nullable, while both Int limits and the translate flag are not.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.MessageTemplateDTO

data class GetConversationUIModel(
    val riderName: String?,
    val promptText: String?,
    val editTextMaxLength: Int,
    val hideTemplatesAfter: Int,
    val chatAccessToken: String?,
    val showTranslateButton: Boolean,
    val messageTemplates: List<MessageTemplateDTO>?
)
