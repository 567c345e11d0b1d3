package model

import app.location2.LatLon

/**
 * One place of the map search list (search query screen, route selection): the place's id, its
 * title and address, its location when known, and whether it is the place the driver picked.
 */
data class ChangeListener(
    val placeId: String?,
    val title: String,
    val address: String?,
    val location: LatLon?,
    val isActive: Boolean = false
)
