package app.trip5

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.DurationUpdatedEvent
import com.lorvonix.data.model.event.DurationModel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Parses a socket frame into the duration and distance update it carries; frames without data emit nothing.
 */
class DurationUpdatedFilter(
    val downstream: FlowCollector<DurationModel>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        for (it in value as Array<*>) {
            val json = when (it) {
                is JSONObject -> it.toString()
                is String -> it
                else -> null
            }
            if (json == null) continue
            val payload = GsonProvider.gson.fromJson(json, DurationUpdatedEvent::class.java).data
            if (payload != null) {
                // At most one value per frame: the first item with data.
                downstream.emit(payload)
                return
            }
        }
    }
}
