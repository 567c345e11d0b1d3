package app.messages

import ui.MessageItem

/**
 * The message must be a GrpcMessage. The cast runs in the superclass call, so any other value
 * fails construction.
 */
data class InboxMessageItem(
    val message: Message? = null
) : MessageItem(message as GrpcMessage, ImageDrawable.ResIcon(R.drawable.ic_links))
