/*
 * Builds a MessageRequest from a block; copy starts from the receiver's toBuilder, so the receiver
 * itself is left as it was.
 */
package com.lorvonix.chat

@kotlin.jvm.JvmName("_initializemessageRequest")
@kotlin.jvm.JvmSynthetic
inline fun messageRequest(block: com.lorvonix.chat.MessageRequestKt.Dsl.() -> kotlin.Unit): com.lorvonix.chat.Chat.MessageRequest =
  com.lorvonix.chat.MessageRequestKt.Dsl._create(com.lorvonix.chat.Chat.MessageRequest.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.lorvonix.chat.Chat.MessageRequest.copy(block: com.lorvonix.chat.MessageRequestKt.Dsl.() -> kotlin.Unit): com.lorvonix.chat.Chat.MessageRequest =
  com.lorvonix.chat.MessageRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
