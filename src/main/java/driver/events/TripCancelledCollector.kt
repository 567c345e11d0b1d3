/*
 * Turns a socket argument array into at most one TripCancelledModel: each JSONObject or String
 * element is parsed with Gson, and the scan ends at the first event whose data is present.
 */
package driver.events

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.TripCancelledModel
import com.lorvonix.data.model.event.TripCancelledEvent
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class TripCancelledCollector(
    val downstream: FlowCollector<TripCancelledModel>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        for (it in value as Array<*>) {
            val json = when (it) {
                is JSONObject -> it.toString()
                is String -> it
                else -> null
            }
            if (json == null) continue
            val event = GsonProvider.gson.fromJson(json, TripCancelledEvent::class.java)
            val payload = event.data
            if (payload != null) {
                // Emitting and then returning keeps later elements from producing a second
                // emission.
                downstream.emit(payload)
                return
            }
        }
    }
}
