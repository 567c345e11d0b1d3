/*
 * Inspects only the first element of a socket error array, logs every decodable error through the
 * owner's socket provider, and turns errors with returnCode 7 into a timestamp.
 */
package driver.events

import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.SocketErrorEvent
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class SocketErrorsCollector(
    val downstream: FlowCollector<Long>,
    val owner: DriverEventsProvider2? = null
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val payload = (value as Array<*>).firstOrNull()
        val json = when (payload) {
            is JSONObject -> payload.toString()
            is String -> payload
            else -> null
        }
        // When the first element is missing or neither JSONObject nor String, json is null and
        // Gson returns null, so nothing is tracked or emitted.
        val errorEvent: SocketErrorEvent? = GsonProvider.gson.fromJson(json, SocketErrorEvent::class.java)
        if (errorEvent != null) {
            // With a null owner, tracking is skipped but the returnCode check still runs.
            owner?.socketProvider?.trackEvent(
                eventName = "SocketServiceError",
                params = mapOf(
                    "errorCode" to errorEvent.returnCode.unboxIntOrZero().toString(),
                    "errorMessage" to errorEvent.message.orEmpty()
                )
            )
            if (errorEvent.returnCode == 7) {
                val timestamp = System.currentTimeMillis()
                downstream.emit(timestamp)
            }
        }
    }
}
