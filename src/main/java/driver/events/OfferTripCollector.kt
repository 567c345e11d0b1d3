/*
 * Turns socket argument arrays into offer data for a downstream collector. String and JSONObject
 * arguments become JSON text and are parsed with Gson into OfferTripEvent; other argument types
 * and events whose data is null are dropped. The sequence is lazy, so parsing stops at the first
 * match.
 */
package driver.events

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.OfferTripEvent
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class OfferTripCollector(private val upstream: FlowCollector<Any?>) :
    FlowCollector<Array<Any>> {

    // Emits the data of the first socket argument that parses to an offer, if any.
    override suspend fun emit(value: Array<Any>) {
        value.asSequence()
            .mapNotNull {
                when (it) {
                    is String -> it
                    is JSONObject -> it.toString()
                    else -> null
                }
            }
            .mapNotNull {
                GsonProvider.gson.fromJson(
                    it,
                    OfferTripEvent::class.java
                ).data
            }
            .firstOrNull()?.also { data ->
                upstream.emit(data)
            }
    }
}
