package events

import androidx.lifecycle.Observer

class EventObserver<T : Any>(private val onUnhandledContent: (T) -> Unit) : Observer<Event2<T>> {

    /**
     * Events already consumed by another observer or an earlier delivery are skipped.
     */
    override fun onChanged(value: Event2<T>) {
        value.getContentIfNotHandled()?.let {
            onUnhandledContent(it)
        }
    }
}
