/*
 * Turns raw incoming-update events from the driver events provider into reason types, and exposes
 * that flow both as a property and through a method that returns it.
 */
package com.lorvonix.domain.usecase.incomingupdate

import com.lorvonix.data.model.event.IncomingUpdateModel
import com.lorvonix.data.model.event.IncomingUpdateReasonType
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import driver.events.DriverEventsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IncomingUpdateUseCase constructor(
    driverEventsProvider: DriverEventsProvider
) : BaseEventUseCase<IncomingUpdateReasonType, IncomingUpdateModel>() {

    // Callers that call subscribe() get the same flow as the property.
    fun subscribe(): Flow<IncomingUpdateReasonType> = subscribe

    /**
     * The flow is built once, at construction, on top of the provider's incomingUpdates flow, so
     * every caller shares this one mapped flow.
     */
    val subscribe: Flow<IncomingUpdateReasonType> = driverEventsProvider.incomingUpdates().map {
        // Each event's reason is compared with each enum entry's id, and the first match wins. A
        // reason equal to PRIORITY.id becomes PRIORITY, and any value with no matching branch
        // becomes UNKNOWN.
        when (it.reason) {
            IncomingUpdateReasonType.PRIORITY.id -> IncomingUpdateReasonType.PRIORITY
            IncomingUpdateReasonType.LOYALTY_DEGREE.id -> IncomingUpdateReasonType.LOYALTY_DEGREE
            IncomingUpdateReasonType.ANNOUNCEMENT.id -> IncomingUpdateReasonType.ANNOUNCEMENT
            IncomingUpdateReasonType.UNHANDLED_TRIP.id -> IncomingUpdateReasonType.UNHANDLED_TRIP
            IncomingUpdateReasonType.FORCE_SESSION_RESTORE.id -> IncomingUpdateReasonType.FORCE_SESSION_RESTORE
            IncomingUpdateReasonType.BIO_VERIFICATION.id -> IncomingUpdateReasonType.BIO_VERIFICATION
            else -> IncomingUpdateReasonType.UNKNOWN
        }
    }
}
