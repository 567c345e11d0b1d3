package com.dranebex.ui.utils.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation

/**
 * Emits block(a, b) each time either source changes, once both sources hold a value.
 */
fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, block: (A, B) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    val update = {
        val a = first.value
        val b = second.value
        if (a != null && b != null) {
            result.value = block(a, b)
        }
    }
    result.addSource(first) { update() }
    result.addSource(second) { update() }
    return result
}

@JvmName("combineWith")
fun <A, B, R> LiveData<A>.combine(other: LiveData<B>, block: (A, B) -> R): LiveData<R> =
    combine(this, other, block)

/**
 * Puts [item] first, keeping the current items after it without duplicates. Posts the new list, so
 * it may run off the main thread.
 */
internal fun <T> MutableLiveData<KusResult<List<T>>>.addToStart(item: T) {
    val newItems = setOf(item).union(value?.dataOrNull ?: setOf())
    postValue(KusResult.Success(newItems.toList()))
}

/**
 * Replaces the conversation with the same id in place, or adds it last.
 */
internal fun MutableLiveData<KusResult<List<KusConversation>>>.addOrReplace(conversation: KusConversation) {
    val newItems = value?.dataOrNull?.toMutableList() ?: mutableListOf()
    val index = newItems.indexOfFirst { it.id == conversation.id }
    if (index != -1) newItems[index] = conversation else newItems.add(conversation)
    postValue(KusResult.Success(newItems))
}

/**
 * Drops the conversation with the same id from the list.
 */
internal fun MutableLiveData<KusResult<List<KusConversation>>>.remove(conversation: KusConversation) {
    val newItems = value?.dataOrNull?.filterNot { it.id == conversation.id } ?: return
    postValue(KusResult.Success(newItems))
}

/**
 * Emits block(...) each time any of the five sources changes; sources without a value yet are
 * passed as null.
 */
fun <A, B, C, D, E, R> combine(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    fourth: LiveData<D>,
    fifth: LiveData<E>,
    block: (A?, B?, C?, D?, E?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    val update = {
        result.value = block(first.value, second.value, third.value, fourth.value, fifth.value)
    }
    result.addSource(first) { update() }
    result.addSource(second) { update() }
    result.addSource(third) { update() }
    result.addSource(fourth) { update() }
    result.addSource(fifth) { update() }
    return result
}
