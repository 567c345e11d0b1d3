/*
 * Reads an offer cancellation from a socket argument array, Gson-parsing JSONObject or String
 * elements in order until one has non-null data, and sends only that data downstream.
 */
package driver.events

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.OfferCancelledModel
import com.lorvonix.data.model.event.OfferCancelledEvent
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class OfferCancelledCollector(
    val downstream: FlowCollector<OfferCancelledModel>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        for (it in value as Array<*>) {
            val json = when (it) {
                is JSONObject -> it.toString()
                is String -> it
                else -> null
            }
            // Elements of other types are skipped, and an element parsed with null data does not
            // stop the scan.
            if (json == null) continue
            val event = GsonProvider.gson.fromJson(json, OfferCancelledEvent::class.java)
            val payload = event.data
            if (payload != null) {
                downstream.emit(payload)
                return
            }
        }
    }
}
