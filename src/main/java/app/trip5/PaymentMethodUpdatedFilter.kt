package app.trip5

import com.lorvonix.data.model.event.PaymentMethodUpdatedEvent
import com.lorvonix.data.model.event.PaymentMethodModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses a socket frame into the payment method update it carries; frames without data emit nothing.
 */
class PaymentMethodUpdatedFilter(downstream: FlowCollector<PaymentMethodModel>) :
    DataEventFilter<PaymentMethodModel>(downstream, PaymentMethodUpdatedEvent::class.java)
