/*
 * Adapts raw socket arguments into counter data: each incoming array yields at most one
 * CounterData, which goes to the wrapped collector.
 */
package app.trip5

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.CounterData
import com.lorvonix.data.model.event.CounterStartedEvent
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class CounterStartedCollector(val downstream: FlowCollector<CounterData>) : FlowCollector<Array<Any?>> {
    override suspend fun emit(value: Array<Any?>) {
        var data: CounterData? = null
        for (socketData in value) {
            val jsonObject = when (socketData) {
                is JSONObject -> socketData.toString()
                is String -> socketData
                else -> null
            }
            if (jsonObject != null) {
                data = GsonProvider.gson.fromJson(jsonObject, CounterStartedEvent::class.java).data
            }
            // The first argument that parses to non-null data wins and later ones are skipped; if
            // none parses, as with an array holding only numbers, nothing is emitted.
            if (data != null) {
                break
            }
        }
        if (data != null) {
            downstream.emit(data)
        }
    }
}
