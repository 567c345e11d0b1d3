/*
 * Exposes live location updates from the trip events provider as a flow of LatLon values. Each
 * event is converted through LiveLocationUpdatedMapper.
 */
package com.lorvonix.domain.usecase.livelocationupdated

import com.lorvonix.data.model.event.LiveLocationModel
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import kotlinx.coroutines.flow.map
import app.location2.LatLon
import app.trip5.TripEventsProvider

class LiveLocationUpdatedUseCase(
    tripEventProvider: TripEventsProvider,
): BaseEventUseCase<LatLon, LiveLocationModel>() {
    /**
     * The flow is built once, at construction. Flow map is lazy, so each event is converted only
     * when a collector is subscribed.
     */
    val subscribe = tripEventProvider.locationUpdates().map { eventResponse ->
        eventResponse.toLatLon()
    }

    private fun LiveLocationModel.toLatLon(): LatLon = LiveLocationUpdatedMapper.map(this)
}
