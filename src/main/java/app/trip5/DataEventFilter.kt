package app.trip5

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.response.DataResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Parses a socket frame into the data its [type] event carries; frames without data emit nothing.
 */
open class DataEventFilter<T>(
    val downstream: FlowCollector<T>,
    private val type: Class<out DataResponse<T>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        for (it in value as Array<*>) {
            val json = when (it) {
                is JSONObject -> it.toString()
                is String -> it
                else -> null
            }
            if (json == null) continue
            val payload = GsonProvider.gson.fromJson(json, type)?.data
            if (payload != null) {
                // At most one value per frame: the first item with data.
                downstream.emit(payload)
                return
            }
        }
    }
}
