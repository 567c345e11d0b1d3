/*
 * Builds a HistoryResponse by running block on a Dsl: historyResponse starts from an empty
 * builder, while copy starts from the receiver's toBuilder, so the original stays unchanged and
 * only the fields block touches differ.
 */
package com.lorvonix.chat

@kotlin.jvm.JvmName("_initializehistoryResponse")
@kotlin.jvm.JvmSynthetic
inline fun historyResponse(block: com.lorvonix.chat.HistoryResponseKt.Dsl.() -> kotlin.Unit): com.lorvonix.chat.Chat.HistoryResponse =
  com.lorvonix.chat.HistoryResponseKt.Dsl._create(com.lorvonix.chat.Chat.HistoryResponse.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.lorvonix.chat.Chat.HistoryResponse.copy(block: com.lorvonix.chat.HistoryResponseKt.Dsl.() -> kotlin.Unit): com.lorvonix.chat.Chat.HistoryResponse =
  com.lorvonix.chat.HistoryResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
