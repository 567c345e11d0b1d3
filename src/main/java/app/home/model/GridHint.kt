package app.home.model

import app.location2.LatLon

/**
 * Points at a grid outside the visible map region: [corner] is the index of the region corner
 * nearest the grid (0 topLeft, 1 topRight, 2 bottomLeft, 3 bottomRight), [text] the grid's bonus
 * text and [location] the grid's center.
 */
data class GridHint(
    val corner: Int,
    val text: String,
    val location: LatLon
)
