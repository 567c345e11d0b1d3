/*
 * Maps a flow of raw callback argument arrays to TripCancelledModel values. collect subscribes
 * upstream with a TripCancelledCollector around the caller's collector; that collector parses each
 * array on arrival and emits no more than one cancellation per array.
 */
package app.trip5

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.TripCancelledEvent
import com.lorvonix.data.model.event.TripCancelledModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import json.JsonObjectHelper

class TripCancelledFlow(
    private val upstream: Flow<Array<Any?>>
) : Flow<TripCancelledModel> {

    override suspend fun collect(collector: FlowCollector<TripCancelledModel>) {
        upstream.collect(TripCancelledCollector(collector))
    }

    private class TripCancelledCollector<T>(
        private val downstream: FlowCollector<T>
    ) : FlowCollector<Array<Any?>> {

        override suspend fun emit(args: Array<Any?>) {
            // Each argument is checked in turn: a JSONObject is parsed from its toString text, a
            // String directly, and other values are ignored.
            for (arg in args) {
                val json = when (arg) {
                    is org.json.JSONObject -> arg.toString()
                    is String -> arg
                    else -> null
                }

                if (json != null) {
                    val data = GsonProvider.gson.fromJson(json, TripCancelledEvent::class.java).data
                    if (data != null) {
                        // TripCancelledModel is the target type T
                        val result: TripCancelledModel = data
                        downstream.emit(result as T)
                        // Return after the first argument whose event carries data; remaining
                        // arguments are left unparsed, and an array without data emits nothing.
                        return
                    }
                }
            }
        }
    }
}
