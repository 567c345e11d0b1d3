/*
 * Exposes a Message builder as Kotlin properties, where each var reads and writes the matching
 * builder field and each clear function resets it. text and timestamp hold message values and
 * offer has checks, because their getters return a default instance when nothing is set.
 * payloadCase and clearPayload act on the payload oneof as a whole.
 */
package com.lorvonix.chat

/**
 * Protobuf type `Message`
 */
object MessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lorvonix.chat.Chat.Message.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lorvonix.chat.Chat.Message.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lorvonix.chat.Chat.Message = _builder.build()

     var event: kotlin.String
      @JvmName("getEvent")
      get() = _builder.getEvent()
      @JvmName("setEvent")
      set(value) {
        _builder.setEvent(value)
      }
    fun clearEvent() {
      _builder.clearEvent()
    }

     /**
      * With no presence check, a sorting of 0 cannot be told apart from one never set.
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

     var from: kotlin.String
      @JvmName("getFrom")
      get() = _builder.getFrom()
      @JvmName("setFrom")
      set(value) {
        _builder.setFrom(value)
      }
    fun clearFrom() {
      _builder.clearFrom()
    }

     /**
      * Assigning replaces the whole Text value; to change one of its fields, read it, apply copy
      * and assign the result back.
      */
     var text: com.lorvonix.chat.Chat.Text
      @JvmName("getText")
      get() = _builder.getText()
      @JvmName("setText")
      set(value) {
        _builder.setText(value)
      }
    fun clearText() {
      _builder.clearText()
    }
    /**
     * @return Whether the text field is set.
     */
    fun hasText(): kotlin.Boolean {
      return _builder.hasText()
    }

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

    /**
     * Read-only; it follows whichever payload member the builder has set, and clearPayload returns
     * it to the not-set case.
     */
    val payloadCase: com.lorvonix.chat.Chat.Message.PayloadCase
      @JvmName("getPayloadCase")
      get() = _builder.getPayloadCase()

    fun clearPayload() {
      _builder.clearPayload()
    }
  }
}
