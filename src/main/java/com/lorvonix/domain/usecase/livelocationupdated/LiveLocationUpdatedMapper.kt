/*
 * Copies a live location event's latitude and longitude, in that order, into a LatLon.
 */
package com.lorvonix.domain.usecase.livelocationupdated

import com.lorvonix.data.model.event.LiveLocationModel
import app.location2.LatLon

internal object LiveLocationUpdatedMapper {
    fun map(model: LiveLocationModel): LatLon = LatLon(model.latitude, model.longitude)
}
