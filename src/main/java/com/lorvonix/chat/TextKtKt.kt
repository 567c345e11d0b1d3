/*
 * Builds Text values from a block, either from an empty builder or as a changed copy of an
 * existing Text.
 */
package com.lorvonix.chat

@kotlin.jvm.JvmName("_initializetext")
@kotlin.jvm.JvmSynthetic
inline fun text(block: com.lorvonix.chat.TextKt.Dsl.() -> kotlin.Unit): com.lorvonix.chat.Chat.Text =
  com.lorvonix.chat.TextKt.Dsl._create(com.lorvonix.chat.Chat.Text.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.lorvonix.chat.Chat.Text.copy(block: com.lorvonix.chat.TextKt.Dsl.() -> kotlin.Unit): com.lorvonix.chat.Chat.Text =
  com.lorvonix.chat.TextKt.Dsl._create(this.toBuilder()).apply { block() }._build()
