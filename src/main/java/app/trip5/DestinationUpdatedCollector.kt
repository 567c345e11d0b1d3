/*
 * Adapts raw socket arguments into destination updates: each incoming array yields at most one
 * LocationAddressData, read from the data of a DestinationUpdatedEvent.
 */
package app.trip5

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.entity.LocationAddressData
import com.lorvonix.data.model.event.DestinationUpdatedEvent
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class DestinationUpdatedCollector(val downstream: FlowCollector<LocationAddressData>) : FlowCollector<Array<Any?>> {
    override suspend fun emit(value: Array<Any?>) {
        var data: LocationAddressData? = null
        for (socketData in value) {
            val jsonObject = when (socketData) {
                is JSONObject -> socketData.toString()
                is String -> socketData
                else -> null
            }
            if (jsonObject != null) {
                data = GsonProvider.gson.fromJson(jsonObject, DestinationUpdatedEvent::class.java).data
            }
            // Stops at the first argument whose parsed event carries data. Arguments that are
            // neither JSONObject nor String are skipped, and an array with no usable argument
            // emits nothing.
            if (data != null) {
                break
            }
        }
        if (data != null) {
            downstream.emit(data)
        }
    }
}
