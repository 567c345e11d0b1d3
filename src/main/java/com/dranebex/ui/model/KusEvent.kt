package com.dranebex.ui.model

import androidx.lifecycle.Observer

/**
 * Wraps a value that must be handled once, such as a navigation or a toast.
 */
open class KusEvent<out T>(private val content: T?) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content the first time, null afterwards.
     */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /**
     * Returns the content, even if it was handled already.
     */
    fun peekContent(): T? = content
}

/**
 * Observer of KusEvent that passes on each event's content only once.
 */
class KusEventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<KusEvent<T>> {
    override fun onChanged(value: KusEvent<T>) {
        value.contentIfNotHandled?.let { onEventUnhandledContent(it) }
    }
}
