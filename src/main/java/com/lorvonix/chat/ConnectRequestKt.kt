/*
 * Builds Chat.ConnectRequest values through a Kotlin DSL. Both entry points wrap a protobuf
 * builder in a Dsl, run the caller's block against it, then call _build: connectRequest starts
 * from an empty builder, and copy starts from an existing message.
 */
package com.lorvonix.chat

@kotlin.jvm.JvmName("-initializeconnectRequest")
inline fun connectRequest(block: com.lorvonix.chat.ConnectRequestKt.Dsl.() -> kotlin.Unit): com.lorvonix.chat.Chat.ConnectRequest =
  com.lorvonix.chat.ConnectRequestKt.Dsl._create(com.lorvonix.chat.Chat.ConnectRequest.newBuilder()).apply { block() }._build()
/**
 * Type-safe builder for [com.lorvonix.chat.Chat.ConnectRequest], the request of Create Stream.
 */
object ConnectRequestKt {
  // A Dsl can only be made through _create, so each instance wraps the one builder owned by a
  // single block.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lorvonix.chat.Chat.ConnectRequest.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline functions reach this internal factory once inlined.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lorvonix.chat.Chat.ConnectRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lorvonix.chat.Chat.ConnectRequest = _builder.build()

    /**
     * Reads go straight to the builder, so an unset field reads as 0, not null.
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
      // Tells an explicit 0 apart from an unset field.
      return _builder.hasSorting()
    }
  }
}
/**
 * The receiver is left unchanged: edits go to a builder made by toBuilder, and a new message is
 * returned.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.lorvonix.chat.Chat.ConnectRequest.copy(block: `com.lorvonix.chat`.ConnectRequestKt.Dsl.() -> kotlin.Unit): com.lorvonix.chat.Chat.ConnectRequest =
  com.lorvonix.chat.ConnectRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
