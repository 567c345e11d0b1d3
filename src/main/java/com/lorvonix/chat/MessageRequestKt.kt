/*
 * Exposes a MessageRequest builder as Kotlin properties for templateId and text, each with a clear
 * function and a has check. payloadCase and clearPayload report and reset the payload oneof as a
 * whole. Instances come only from _create, called by messageRequest and copy.
 */
package com.lorvonix.chat

/**
 * Protobuf type `MessageRequest`
 */
object MessageRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lorvonix.chat.Chat.MessageRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lorvonix.chat.Chat.MessageRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lorvonix.chat.Chat.MessageRequest = _builder.build()

     /**
      * Because this field tracks presence, hasTemplateId is true after any assignment, even of a
      * value equal to the default.
      */
     var templateId: kotlin.String
      @JvmName("getTemplateId")
      get() = _builder.getTemplateId()
      @JvmName("setTemplateId")
      set(value) {
        _builder.setTemplateId(value)
      }
    fun clearTemplateId() {
      _builder.clearTemplateId()
    }
    /**
     * @return Whether the templateId field is set.
     */
    fun hasTemplateId(): kotlin.Boolean {
      return _builder.hasTemplateId()
    }

     var text: kotlin.String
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

    /**
     * Use this instead of testing both has functions when deciding which kind of request was
     * built.
     */
    val payloadCase: com.lorvonix.chat.Chat.MessageRequest.PayloadCase
      @JvmName("getPayloadCase")
      get() = _builder.getPayloadCase()

    fun clearPayload() {
      _builder.clearPayload()
    }
  }
}
