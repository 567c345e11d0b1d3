package com.lorvonix.domain.usecase.counterstarted

import com.lorvonix.data.model.event.CounterData
import com.lorvonix.domain.model.CounterStartedDTO
import com.lorvonix.domain.model.WaitingTimeDTO
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.trip5.TripEventsProvider

/**
 * Provides the reactive counter-started event stream and waiting-time formatting during a
 * trip. [subscribe] maps `TripEventsProvider.counterStartedEvents()` events to
 * `CounterStartedDTO`, indicating whether the counter is running and its start timestamp.
 * [waitingTimeFor] formats the elapsed wait from a start timestamp, delegating to
 * `CounterStartedMapper`.
 */
class CounterStartedUseCase(
    tripEventsProvider: TripEventsProvider,
    private val mapper: CounterStartedMapper
) : BaseEventUseCase<CounterStartedDTO, CounterData>() {
    // Callers that call subscribe() get the same flow as the property.
    fun subscribe(): Flow<CounterStartedDTO> = subscribe

    /**
     * The mapping is set up once at construction. Each collector gets every counter event as a
     * CounterStartedDTO.
     */
    val subscribe: Flow<CounterStartedDTO> = tripEventsProvider.counterStartedEvents().map { it.toDto() }

    fun waitingTimeFor(startedAt: Long): WaitingTimeDTO? = mapper.formatWaitingTime(startedAt)

    /**
     * Uses the same startedAt > 0 test as the mapper, so isCounterStarted is false exactly when
     * waitingTimeFor returns null.
     */
    fun CounterData.toDto() = CounterStartedDTO(
        showCounter = startedAt > 0,
        counterStartedAt = startedAt
    )
}
