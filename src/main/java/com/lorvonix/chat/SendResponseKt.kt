/*
 * Exposes a SendResponse builder as Kotlin properties for a Long sorting value and a timestamp,
 * each with a clear function. Only timestamp has a has check; sorting reads back as 0 whether it
 * was never set or was set to 0.
 */
package com.lorvonix.chat

/**
 * Protobuf type `SendResponse`
 */
object SendResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lorvonix.chat.Chat.SendResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lorvonix.chat.Chat.SendResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lorvonix.chat.Chat.SendResponse = _builder.build()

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
      * The getter yields the default Timestamp when nothing is set, so check hasTimestamp before
      * treating it as a real time.
      */
     var timestamp: com.google.protobuf.Timestamp
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    fun clearTimestamp() {
      _builder.clearTimestamp()
    }
    /**
     * @return Whether the timestamp field is set.
     */
    fun hasTimestamp(): kotlin.Boolean {
      return _builder.hasTimestamp()
    }
  }
}
