/*
 * Decodes finished smart routes from a socket argument array: JSONObject or String elements are
 * parsed as SmartRouteFinishedEvent one by one, and only the first non-null data is emitted.
 */
package driver.events

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.SmartRouteFinishedModel
import com.lorvonix.data.model.event.SmartRouteFinishedEvent
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class SmartRouteFinishedCollector(
    val downstream: FlowCollector<SmartRouteFinishedModel>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not an Array fails this cast with ClassCastException before any element
        // is read.
        for (it in value as Array<*>) {
            val json = when (it) {
                is JSONObject -> it.toString()
                is String -> it
                else -> null
            }
            if (json == null) continue
            val event = GsonProvider.gson.fromJson(json, SmartRouteFinishedEvent::class.java)
            val payload = event.data
            if (payload != null) {
                downstream.emit(payload)
                return
            }
        }
    }
}
