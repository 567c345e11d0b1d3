package app.trip5

import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.PaymentMethodUpdatedEvent
import com.lorvonix.data.model.event.PaymentMethodModel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Parses a socket frame into the payment method update it carries; frames without data emit nothing.
 */
class PaymentMethodUpdatedFilter(
    val downstream: FlowCollector<PaymentMethodModel>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        for (it in value as Array<*>) {
            val json = when (it) {
                is JSONObject -> it.toString()
                is String -> it
                else -> null
            }
            if (json == null) continue
            val payload = GsonProvider.gson.fromJson(json, PaymentMethodUpdatedEvent::class.java).data
            if (payload != null) {
                // At most one value per frame: the first item with data.
                downstream.emit(payload)
                return
            }
        }
    }
}
