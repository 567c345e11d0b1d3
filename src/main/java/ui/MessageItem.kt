package ui

import com.lorvonix.chat.Chat

/**
 * A chat message shown as a list row: the gRPC message and the icon drawn beside it.
 */
open class MessageItem(val grpcMessage: Chat.Message, val icon: ImageDrawable)
