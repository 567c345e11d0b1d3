/*
 * Turns a flow of raw callback argument arrays into a flow of DurationModel values. collect wraps
 * the caller's collector in DurationCollector and passes it to upstream, so parsing runs inside
 * each upstream emission and each array yields at most one model.
 */
package app.trip5

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.DurationModel
import com.lorvonix.data.model.event.DurationUpdatedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import json.JsonObjectHelper

class DurationFlow(
    private val upstream: Flow<Array<Any?>>
) : Flow<DurationModel> {

    override suspend fun collect(collector: FlowCollector<DurationModel>) {
        upstream.collect(DurationCollector(collector))
    }

    private class DurationCollector<T>(
        private val downstream: FlowCollector<T>
    ) : FlowCollector<Array<Any?>> {

        override suspend fun emit(args: Array<Any?>) {
            // Arguments are tried in order: a JSONObject contributes its text, a String is used as
            // is, and anything else is skipped.
            for (arg in args) {
                val json = when (arg) {
                    is org.json.JSONObject -> arg.toString()
                    is String -> arg
                    else -> null
                }

                if (json != null) {
                    val data = GsonProvider.gson.fromJson(json, DurationUpdatedEvent::class.java).data
                    if (data != null) {
                        // DurationModel is the target type T
                        val result: DurationModel = data
                        downstream.emit(result as T)
                        // Returning here means only the first argument whose event has data is
                        // used; an array with no such argument emits nothing.
                        return
                    }
                }
            }
        }
    }
}
