package app.constants

import app.location2.LatLon

/**
 * Grid cells as (south-west, north-east) corner pairs. Cells are searched in order; a point in
 * none of them gets a 1-degree box of its own (see findGridCell).
 */
object GridCells {
    val cells: MutableList<Pair<LatLon, LatLon>> = mutableListOf()
}
