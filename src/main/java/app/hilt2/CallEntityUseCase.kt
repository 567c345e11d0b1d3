package app.hilt2

import app.location2.LatLon
import app.resources.ResourceProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import model.ChangeListener

/**
 * Turns the destination the search screen got (a location and its address) into the list it
 * shows: one place for that destination, or no list when there is none.
 */
class CallEntityUseCase(private val resources: ResourceProvider) {

    fun execute(destination: Pair<LatLon, String>?): Flow<List<ChangeListener>?> =
        flowOf(destination?.let { (location, address) ->
            listOf(ChangeListener(placeId = null, title = address, address = address, location = location))
        })
}
