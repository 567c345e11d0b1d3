/*
 * Builds a DurationUIModel by passing each raw value, together with the resource provider, to the
 * shared formatting extensions.
 */
package com.lorvonix.domain.usecase.updatedurationanddistance

import app.extensions.formatDistance
import app.extensions.formatDuration
import app.resources.ResourceProvider
import com.lorvonix.data.model.event.DurationModel
import com.lorvonix.domain.model.uimodel.DurationUIModel

/**
 * Turns raw duration (seconds) and distance (meters) into display texts.
 */
class UpdateDurationDistanceMapper(
    private val resources: ResourceProvider
) {
    /**
     * Keeps no state apart from resources, so one mapper serves both the active-trip and next-trip
     * use cases.
     */
    fun map(model: DurationModel): DurationUIModel = DurationUIModel(
        duration = formatDuration(model.duration, resources),
        distance = formatDistance(model.distance, resources)
    )
}
