package app.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide reports (a map of parameters each) for whoever collects [Reporter.events].
 */
object AppEvents {
    val reporter = Reporter()

    class Reporter {
        private val mutableEvents = MutableSharedFlow<Map<String, String>>(extraBufferCapacity = 16)
        val events: SharedFlow<Map<String, String>> = mutableEvents.asSharedFlow()

        /** Never suspends: with the buffer full the report is dropped. */
        fun send(params: Map<String, String>) {
            mutableEvents.tryEmit(params)
        }
    }
}
