/*
 * Unpacks a socket argument array, parses each JSONObject or String element with Gson as an
 * IncomingUpdateEvent, and forwards the data of the first one that has any.
 */
package driver.events

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.IncomingUpdateModel
import com.lorvonix.data.model.event.IncomingUpdateEvent
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class IncomingUpdateCollector(
    val downstream: FlowCollector<IncomingUpdateModel>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        for (it in value as Array<*>) {
            val json = when (it) {
                is JSONObject -> it.toString()
                is String -> it
                else -> null
            }
            if (json == null) continue
            val event = GsonProvider.gson.fromJson(json, IncomingUpdateEvent::class.java)
            val payload = event.data
            if (payload != null) {
                downstream.emit(payload)
                // Returning here means one array yields at most one emission; if no element has
                // data, nothing is emitted.
                return
            }
        }
    }
}
