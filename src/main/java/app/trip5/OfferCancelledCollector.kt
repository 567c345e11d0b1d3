/*
 * Parses socket callback arguments as offer-cancelled events for a downstream collector. It is
 * handed to an upstream Flow<Array<Any?>>'s collect, and each call to emit forwards at most one
 * value.
 */
package app.trip5

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.OfferCancelledEvent
import kotlinx.coroutines.flow.FlowCollector
import json.JsonObjectHelper

/**
 * Collector that parses the callback arguments as offer-cancelled events and emits the first non-null data.
 */
class OfferCancelledCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Array<Any?>> {

    override suspend fun emit(args: Array<Any?>) {
        for (arg in args) {
            // Only JSONObject (as text) and String arguments are parsed; null or other types are
            // skipped.
            val json = when (arg) {
                is org.json.JSONObject -> arg.toString()
                is String -> arg
                else -> null
            }

            if (json != null) {
                val data = GsonProvider.gson.fromJson(json, OfferCancelledEvent::class.java).data
                if (data != null) {
                    // The cast to T is unchecked, so T must match the event's data type.
                    downstream.emit(data as T)
                    return
                }
            }
        }
    }
}
