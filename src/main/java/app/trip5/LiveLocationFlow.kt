/*
 * Adapts a flow of raw argument arrays into LiveLocationModel values. Collection is delegated:
 * collect hands upstream a LiveLocationCollector wrapping the caller's collector, which parses
 * each array as it arrives and forwards at most one location per array.
 */
package app.trip5

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.LiveLocationModel
import com.lorvonix.data.model.event.LiveLocationUpdatedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import json.JsonObjectHelper

class LiveLocationFlow(
    private val upstream: Flow<Array<Any?>>
) : Flow<LiveLocationModel> {

    override suspend fun collect(collector: FlowCollector<LiveLocationModel>) {
        upstream.collect(LiveLocationCollector(collector))
    }

    private class LiveLocationCollector<T>(
        private val downstream: FlowCollector<T>
    ) : FlowCollector<Array<Any?>> {

        /**
         * For each argument, a JSONObject becomes its string form and a String is taken directly;
         * null or other types fall through to the next argument.
         */
        override suspend fun emit(args: Array<Any?>) {
            for (arg in args) {
                val json = when (arg) {
                    is org.json.JSONObject -> arg.toString()
                    is String -> arg
                    else -> null
                }

                if (json != null) {
                    val data = GsonProvider.gson.fromJson(json, LiveLocationUpdatedEvent::class.java).data
                    if (data != null) {
                        // LiveLocationModel is the target type T
                        val result: LiveLocationModel = data
                        downstream.emit(result as T)
                        // Stop after the first argument that yields data, so later arguments in
                        // the same array are never parsed.
                        return
                    }
                }
            }
        }
    }
}
