/*
 * Turns the LocationAddressData from a destination-updated event into a
 * DestinationUpdatedAddressDTO, filling every display text from string resources through the
 * injected ResourceProvider.
 */
package com.lorvonix.domain.usecase.destinationupdated

import com.lorvonix.R
import com.lorvonix.data.model.entity.LocationAddressData
import com.lorvonix.domain.model.DestinationUpdatedAddressDTO
import app.extensions.toCoordinatesOrDefault
import app.resources.ResourceProvider

class DestinationUpdatedMapper(private val resources: ResourceProvider) {
    fun map(data: LocationAddressData): DestinationUpdatedAddressDTO =
        with(data) {
            // Coordinates come from toCoordinatesOrDefault on the whole data object; a null
            // address falls back to the no-address string, and alertText and notificationText
            // share one resource.
            DestinationUpdatedAddressDTO(
                location = toCoordinatesOrDefault(this),
                alertText = resources.getString(R.string.tripNavigationDestinationRiderNoDataInfo),
                title = resources.getString(R.string.tripNavigationDestinationDestinationDroppedOff),
                address = address
                    ?: resources.getString(R.string.tripNavigationDestinationDestinationNoAddress),
                buttonText = resources.getString(2132018286),
                notificationTitle = resources.getString(R.string.tripDealStartToolbarSFOTerminalAirport),
                notificationText = resources.getString(R.string.tripNavigationDestinationRiderNoDataInfo)
            )
        }
}
