/*
 * Builds Message values from a block and adds nullable views of its two message-typed fields.
 */
package com.lorvonix.chat

@kotlin.jvm.JvmName("_initializemessage")
@kotlin.jvm.JvmSynthetic
inline fun message(block: com.lorvonix.chat.MessageKt.Dsl.() -> kotlin.Unit): com.lorvonix.chat.Chat.Message =
  com.lorvonix.chat.MessageKt.Dsl._create(com.lorvonix.chat.Chat.Message.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.lorvonix.chat.Chat.Message.copy(block: com.lorvonix.chat.MessageKt.Dsl.() -> kotlin.Unit): com.lorvonix.chat.Chat.Message =
  com.lorvonix.chat.MessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Gives null for an unset text instead of the default Text, so callers can use ?. and ?: on either
 * a built message or a builder.
 */
val com.lorvonix.chat.Chat.MessageOrBuilder.textOrNull: com.lorvonix.chat.Chat.Text?
  get() = if (hasText()) getText() else null

val com.lorvonix.chat.Chat.MessageOrBuilder.timestampOrNull: com.google.protobuf.Timestamp?
  get() = if (hasTimestamp()) getTimestamp() else null
