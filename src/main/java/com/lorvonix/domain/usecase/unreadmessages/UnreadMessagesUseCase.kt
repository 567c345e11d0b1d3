package com.lorvonix.domain.usecase.unreadmessages

import app.trip5.TripEventsProvider
import com.lorvonix.data.model.event.UnreadMessagesCountData
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Emits the unread chat message count of the trip as text; events without a count are skipped.
 */
class UnreadMessagesUseCase(
    tripEventsProvider: TripEventsProvider
) : BaseEventUseCase<String, UnreadMessagesCountData>() {

    val subscribe: Flow<String> =
        tripEventsProvider.unreadMessagesEvents().mapNotNull { it.unreadCount?.toString() }

    // Callers that call observe() get the same flow as the property.
    fun observe(): Flow<String> = subscribe
}
