package app.trip5

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.OfferTripEvent
import kotlinx.coroutines.flow.FlowCollector
import json.JsonObjectHelper

/**
 * Collector that parses the callback arguments as trip offer events and emits the first non-null data.
 */
class OfferTripCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Array<Any?>> {

    /**
     * Stops at the first argument with non-null data, so one callback emits at most one offer.
     * Callbacks without usable data emit nothing.
     */
    override suspend fun emit(args: Array<Any?>) {
        for (arg in args) {
            val json = when (arg) {
                is org.json.JSONObject -> arg.toString() // socket arguments (JsonObjectHelper extends it)
                is String -> arg
                else -> null
            }

            if (json != null) {
                val data = GsonProvider.gson.fromJson(json, OfferTripEvent::class.java).data
                if (data != null) {
                    downstream.emit(data as T)
                    return
                }
            }
        }
    }
}
