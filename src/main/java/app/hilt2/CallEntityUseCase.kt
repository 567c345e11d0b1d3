package app.hilt2

import app.location2.LatLon
import app.map.SearchManagerFactory
import app.resources.ResourceProvider
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestResponse
import com.yandex.mapkit.search.SuggestSession
import com.yandex.runtime.Error
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import model.ChangeListener

/**
 * The places the search screen lists for a query typed around a location: Yandex's suggest session
 * is asked for the text in a window around the location, and each suggested place with a point
 * becomes one item. No query gives no list; a failed search gives none either.
 */
class CallEntityUseCase(private val resources: ResourceProvider) {

    private val searchManager = SearchManagerFactory().invoke() as SearchManager

    fun execute(query: Pair<LatLon, String>?): Flow<List<ChangeListener>?> {
        val (location, text) = query ?: return flowOf(null)
        return callbackFlow {
            val session = searchManager.createSuggestSession()
            session.suggest(text, window(location), SuggestOptions(), object : SuggestSession.SuggestListener {
                override fun onResponse(response: SuggestResponse) {
                    trySend(response.items.mapNotNull { item ->
                        item.center?.let { center ->
                            ChangeListener(item.uri, item.title.text, item.subtitle?.text, LatLon(center.latitude, center.longitude))
                        }
                    })
                    close()
                }

                override fun onError(error: Error) {
                    trySend(null)
                    close()
                }
            })
            awaitClose { session.reset() }
        }
    }

    /** About 20 km each way around the location, where the search looks first. */
    private fun window(location: LatLon) = BoundingBox(
        Point(location.latitude - 0.2, location.longitude - 0.2),
        Point(location.latitude + 0.2, location.longitude + 0.2)
    )
}
