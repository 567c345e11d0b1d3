package app.trip5

import com.lorvonix.data.model.event.DurationUpdatedEvent
import com.lorvonix.data.model.event.DurationModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses a socket frame into the duration and distance update it carries; frames without data emit nothing.
 */
class DurationUpdatedFilter(downstream: FlowCollector<DurationModel>) :
    DataEventFilter<DurationModel>(downstream, DurationUpdatedEvent::class.java)
