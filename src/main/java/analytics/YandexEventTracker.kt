package analytics

import app.analytics.EventTracker
import app.driver.DriverIdStore
import app.driver.JwtDriverId

/**
 * Analytics of the Yandex map features (routing, search): events go to the app's tracker tagged
 * with the screen that uses the map ([pageName]) and, for route requests, the driver and trip ids.
 * The map screens set the page name under the name they know it by.
 */
class YandexEventTracker(
    analytics: EventTracker,
    driverId: JwtDriverId,
    tripId: DriverIdStore
) {

    /** Supplies an id read at call time. */
    fun interface IdProvider {
        fun currentId(): String?
    }

    /** Sends map events to the app's tracker, with the current page name added. */
    inner class EventSink(private val analytics: EventTracker) {
        fun track(event: String, map: Map<String, String?>) {
            val params = LinkedHashMap<String, String>()
            map.forEach { (key, value) -> if (value != null) params[key] = value }
            pageName?.let { params.putIfAbsent("pageName", it) }
            analytics.logEvent(event, params)
        }
    }

    val eventSink = EventSink(analytics)

    val driverIdProvider = IdProvider { driverId.driverId }

    val tripIdProvider = IdProvider { tripId.getTripId() }

    /** The screen the map is shown on. */
    var pageName: String? = null

    var screenName: String?
        get() = pageName
        set(value) {
            pageName = value
        }

    var currentScreen: String?
        get() = pageName
        set(value) {
            pageName = value
        }

    var screenTrackingDisplayName: String?
        get() = pageName
        set(value) {
            pageName = value
        }
}
