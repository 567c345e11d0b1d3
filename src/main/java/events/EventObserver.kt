/*
 * Calls onUnhandledContent only when the event and its contentIfNotHandled value are both
 * non-null.
 */
package events

import androidx.lifecycle.Observer

class EventObserver<T : Any>(private val onUnhandledContent: (T) -> Any?) : Observer<Event<T>?> {

    override fun onChanged(value: Event<T>?) {
        value?.contentIfNotHandled?.let {
            onUnhandledContent(it)
        }
    }
}
