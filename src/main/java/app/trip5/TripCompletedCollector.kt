/*
 * Adapts raw socket arguments into trip completion results: each incoming array yields at most one
 * TripCompletedModel, taken from a parsed TripCompletedEvent.
 */
package app.trip5

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.TripCompletedEvent
import com.lorvonix.data.model.event.TripCompletedModel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class TripCompletedCollector(val downstream: FlowCollector<TripCompletedModel>) : FlowCollector<Array<Any?>> {
    override suspend fun emit(value: Array<Any?>) {
        var data: TripCompletedModel? = null
        for (socketData in value) {
            // A JSONObject is turned back into its JSON text, so object and string arguments both
            // go through the same Gson parse.
            val jsonObject = when (socketData) {
                is JSONObject -> socketData.toString()
                is String -> socketData
                else -> null
            }
            if (jsonObject != null) {
                data = GsonProvider.gson.fromJson(jsonObject, TripCompletedEvent::class.java).data
            }
            if (data != null) {
                break
            }
        }
        if (data != null) {
            downstream.emit(data)
        }
    }
}
