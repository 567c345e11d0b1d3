/*
 * Exposes the provider's socket errors as a flow of Long values, and restores the session through
 * the merge-session-restore use case, passing the system bonus-flag source on each call.
 */
package com.lorvonix.domain.usecase.busymismatchusecase

import result.ApiResult
import bonus.flags.BonusFlagSource
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import com.lorvonix.domain.usecase.mergeunavailablesessionrestore.MergeSessionRestoreUnavailableUseCase
import driver.events.DriverEventsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BusyMismatchUseCase(
    driverEventsProvider: DriverEventsProvider,
    private val restoreUseCase: MergeSessionRestoreUnavailableUseCase,
) : BaseEventUseCase<Long, Long>() {

    /**
     * Built once when the object is created; each emitted value passes through the map step
     * unchanged.
     */
    val subscribe: Flow<Long> = driverEventsProvider.socketErrors().map { it }

    suspend fun restoreSession(): ApiResult<Unit> = restoreUseCase.executeApi(BonusFlagSource.SYSTEM)
}
