package com.dranebex.ui.utils.extensions

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * should only be called on values that don't need updates
 * such as an id
 */
internal suspend fun <T> MutableStateFlow<KusResult<List<T>>>.addToStart(item: T) {
    // using a set that won't add duplicates
    val set = setOf(item)
    // adding current items to the set to prevent duplicates
    val newItems = set.union(value.dataOrNull ?: setOf())
    // emit the new list with the added value
    emit(KusResult.Success(newItems.toList()))
}

/**
 * Conversations are matched by id. An existing conversation keeps its position and a new one goes
 * last.
 */
internal suspend fun MutableStateFlow<KusResult<List<KusConversation>>>.addOrReplace(conversation: KusConversation) {
    // get current conversations
    val newItems = value.dataOrNull?.toMutableList() ?: mutableListOf(conversation)
    // get index of conversation if it exists
    val index = newItems.indexOfFirst { it.id == conversation.id }.takeIf { it != -1 }
    // add or replace the conversations
    index?.let {
        // Replacing in place leaves the order of the list unchanged.
        newItems[it] = conversation
    } ?: newItems.add(conversation)
    // emit the new list
    emit(KusResult.Success(newItems))
}
