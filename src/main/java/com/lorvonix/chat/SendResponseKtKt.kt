/*
 * Builds SendResponse values from a block, either fresh or as a changed copy, and adds a nullable
 * timestamp view.
 */
package com.lorvonix.chat

@kotlin.jvm.JvmName("_initializesendResponse")
@kotlin.jvm.JvmSynthetic
inline fun sendResponse(block: com.lorvonix.chat.SendResponseKt.Dsl.() -> kotlin.Unit): com.lorvonix.chat.Chat.SendResponse =
  com.lorvonix.chat.SendResponseKt.Dsl._create(com.lorvonix.chat.Chat.SendResponse.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.lorvonix.chat.Chat.SendResponse.copy(block: com.lorvonix.chat.SendResponseKt.Dsl.() -> kotlin.Unit): com.lorvonix.chat.Chat.SendResponse =
  com.lorvonix.chat.SendResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Yields null for an unset timestamp instead of the default instance, so callers can write
 * timestampOrNull ?: fallback.
 */
val com.lorvonix.chat.Chat.SendResponseOrBuilder.timestampOrNull: com.google.protobuf.Timestamp?
  get() = if (hasTimestamp()) getTimestamp() else null
