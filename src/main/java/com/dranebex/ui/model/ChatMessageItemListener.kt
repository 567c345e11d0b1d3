package com.dranebex.ui.model

/**
 * Taps on the messages of the chat list.
 */
interface ChatMessageItemListener {
    fun onImageClicked(imageUrl: String?)

    fun onAttachmentClicked(message: KusUIChatMessage)

    fun onTextLongClicked(text: String)

    fun onRetryClicked(message: KusUIChatMessage.SelfChatMessage)
}
