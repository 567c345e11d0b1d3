/*
 * Builds Chat.HistoryRequest values through a Kotlin DSL. historyRequest and copy each wrap a
 * protobuf builder in a Dsl, apply the caller's block, then call _build to produce an immutable
 * message. historyRequest starts from an empty builder, and copy starts from an existing message.
 */
package com.lorvonix.chat

@kotlin.jvm.JvmName("-initializehistoryRequest")
inline fun historyRequest(block: com.lorvonix.chat.HistoryRequestKt.Dsl.() -> kotlin.Unit): com.lorvonix.chat.Chat.HistoryRequest =
  com.lorvonix.chat.HistoryRequestKt.Dsl._create(com.lorvonix.chat.Chat.HistoryRequest.newBuilder()).apply { block() }._build()
/**
 * Type-safe builder for [com.lorvonix.chat.Chat.HistoryRequest], the request of Get Histories.
 */
object HistoryRequestKt {
  // The private constructor means every Dsl comes from _create and edits exactly the builder
  // passed in.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lorvonix.chat.Chat.HistoryRequest.Builder
  ) {
    companion object {
      /**
       * JvmSynthetic hides this factory from Java callers, and PublishedApi keeps it reachable
       * from inlined code.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lorvonix.chat.Chat.HistoryRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lorvonix.chat.Chat.HistoryRequest = _builder.build()

    /**
     * The setter writes straight into the builder, so values set earlier in the block appear in
     * the built message.
     */
    var sorting: kotlin.Long
      @JvmName("getSorting")
      get() = _builder.getSorting()
      @JvmName("setSorting")
      set(value) {
        _builder.setSorting(value)
      }
    fun clearSorting() {
      _builder.clearSorting()
    }
    /**
     * @return Whether the sorting field is set.
     */
    fun hasSorting(): kotlin.Boolean {
      // The getter alone returns 0 for an unset field, so presence has to be checked here.
      return _builder.hasSorting()
    }
  }
}
/**
 * The message it is called on is never modified, because the block edits a fresh builder from
 * toBuilder.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.lorvonix.chat.Chat.HistoryRequest.copy(block: `com.lorvonix.chat`.HistoryRequestKt.Dsl.() -> kotlin.Unit): com.lorvonix.chat.Chat.HistoryRequest =
  com.lorvonix.chat.HistoryRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
