package com.lorvonix.domain.usecase.availmismatch

import result.ApiResult
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import com.lorvonix.domain.usecase.mergesessionrestoreavailable.MergeSessionRestoreAvailableUseCase
import driver.events.DriverEventsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import bonus.flags.BonusFlagSource

class AvailMismatchUseCase(
    driverEventsProvider: DriverEventsProvider,
    private val restoreUseCase: MergeSessionRestoreAvailableUseCase,
) : BaseEventUseCase<Long, Long>() {

    // Callers that call subscribe() get the same flow as the property.
    fun subscribe(): Flow<Long> = subscribe

    /**
     * Each incoming update is widened to Long. The provider's incomingUpdates is called only once,
     * when this use case is constructed.
     */
    val subscribe: Flow<Long> = driverEventsProvider.incomingUpdates().map { it.toLong() }

    // Restores the available session on behalf of the system rather than the user.
    suspend fun restoreSession(): ApiResult<Unit> = restoreUseCase(BonusFlagSource.SYSTEM)
}
