package app.messages

import ui.MessageItem

/**
 * The message must be a GrpcMessage. The cast runs in the superclass call, so any other value
 * fails construction.
 */
data class SentMessageItem(
    val message: Message? = null
) : MessageItem(message as GrpcMessage, ImageDrawable.ResIcon(R.drawable.outline_check_24))
