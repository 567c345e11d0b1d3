/*
 * List item for a received chat message: the message is cast to the chat Message type and shown
 * with a links icon.
 */
package app.messages

import com.google.protobuf.MessageLite
import com.lorvonix.R
import com.lorvonix.chat.Chat.Message as GrpcMessage
import ui.ImageDrawable
import ui.MessageItem

data class InboxMessageItem(
    val message: MessageLite? = null
) : MessageItem(message as GrpcMessage, ImageDrawable.ResIcon(R.drawable.ic_links))
