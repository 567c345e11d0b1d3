/*
 * Exposes a Text builder as Kotlin properties for the original and translated strings, each with a
 * clear function. Only translated tracks presence, so a missing translation can be told apart from
 * one stored as the default value.
 */
package com.lorvonix.chat

/**
 * Protobuf type `Text`
 */
object TextKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lorvonix.chat.Chat.Text.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lorvonix.chat.Chat.Text.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lorvonix.chat.Chat.Text = _builder.build()

     var original: kotlin.String
      @JvmName("getOriginal")
      get() = _builder.getOriginal()
      @JvmName("setOriginal")
      set(value) {
        _builder.setOriginal(value)
      }
    fun clearOriginal() {
      _builder.clearOriginal()
    }

     /**
      * Setting any value, even the default, makes hasTranslated true; clearTranslated is the only
      * way back to unset.
      */
     var translated: kotlin.String
      @JvmName("getTranslated")
      get() = _builder.getTranslated()
      @JvmName("setTranslated")
      set(value) {
        _builder.setTranslated(value)
      }
    fun clearTranslated() {
      _builder.clearTranslated()
    }
    /**
     * @return Whether the translated field is set.
     */
    fun hasTranslated(): kotlin.Boolean {
      return _builder.hasTranslated()
    }
  }
}
