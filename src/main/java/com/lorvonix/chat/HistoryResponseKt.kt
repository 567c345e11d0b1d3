/*
 * Wraps a HistoryResponse builder in a Kotlin builder scope so its repeated histories field of
 * Message values can be filled with add, +=, indexed set and clear. Dsl keeps the only reference
 * to its builder; _create makes one and _build turns its state into an immutable message, both
 * reached from historyResponse and copy. Reads go through the histories property, while every
 * change goes through extension functions that call the builder directly.
 */
package com.lorvonix.chat

/**
 * Protobuf type `HistoryResponse`
 */
object HistoryResponseKt {
  /**
   * ProtoDslMarker stops a nested builder block from implicitly reaching this outer receiver, so
   * code inside an inner block cannot write to the response by accident.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lorvonix.chat.Chat.HistoryResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lorvonix.chat.Chat.HistoryResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * The builder stays usable after build, so each call returns a message holding the builder's
     * state at that moment.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lorvonix.chat.Chat.HistoryResponse = _builder.build()

     /**
      * A new read-only wrapper is made on each access; its HistoriesProxy type argument is what
      * selects the mutating extensions below, so a DslList of another field cannot reach this
      * builder.
      */
     val histories: com.google.protobuf.kotlin.DslList<com.lorvonix.chat.Chat.Message, HistoriesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getHistoriesList()
      )
    /**
     * @param value The histories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addHistories")
    fun com.google.protobuf.kotlin.DslList<com.lorvonix.chat.Chat.Message, HistoriesProxy>.add(value: com.lorvonix.chat.Chat.Message) {
      _builder.addHistories(value)
    }
    /**
     * @param value The histories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignHistories")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.lorvonix.chat.Chat.Message, HistoriesProxy>.plusAssign(value: com.lorvonix.chat.Chat.Message) {
      add(value)
    }
    /**
     * @param values The histories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllHistories")
    fun com.google.protobuf.kotlin.DslList<com.lorvonix.chat.Chat.Message, HistoriesProxy>.addAll(values: kotlin.collections.Iterable<com.lorvonix.chat.Chat.Message>) {
      _builder.addAllHistories(values)
    }
    /**
     * @param values The histories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllHistories")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.lorvonix.chat.Chat.Message, HistoriesProxy>.plusAssign(values: kotlin.collections.Iterable<com.lorvonix.chat.Chat.Message>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The histories to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setHistories")
    operator fun com.google.protobuf.kotlin.DslList<com.lorvonix.chat.Chat.Message, HistoriesProxy>.set(index: kotlin.Int, value: com.lorvonix.chat.Chat.Message) {
      // Replaces an existing element only: the index must lie in 0 until the current size, as with
      // any list set, so it cannot be used to append.
      _builder.setHistories(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearHistories")
    fun com.google.protobuf.kotlin.DslList<com.lorvonix.chat.Chat.Message, HistoriesProxy>.clear() {
      _builder.clearHistories()
    }
    /**
     * Serves only as a type marker; the private constructor means no instance is ever made.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class HistoriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
