/*
 * Draws driving routes on a Yandex map: up to routeCount alternative routes from the driver to the
 * current destination, plus a dashed next-trip route, each kept in its own map object collection.
 * validateLocationUpdate is the main entry point. It trims the selected route locally when the
 * destination is unchanged and the driver is still on it; otherwise it starts a MapKit request
 * guarded by routeRequestPending. In both cases it then frames the camera. requestRouteBetween
 * does the same for the next trip through trimRouteGeometry and RouteListener, while retryRequest
 * and onRoutesCleared reset the shared maps, jobs and sessions.
 */
package app.map

import androidx.core.content.ContextCompat
import analytics.YandexEventTracker
import app.extensions.distanceBetween
import app.extensions.putIfNotNull
import app.extensions.toCoordinateString
import app.extensions.toYandexPoint
import app.location2.LatLon
import app.location2.LocationProvider
import com.lorvonix.widget.map.yandex.YandexMapView
import com.yandex.mapkit.RequestPoint
import com.yandex.mapkit.RequestPointType
import com.yandex.mapkit.directions.DirectionsFactory
import com.yandex.mapkit.directions.driving.DrivingOptions
import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.directions.driving.DrivingRouter
import com.yandex.mapkit.directions.driving.DrivingSession
import com.yandex.mapkit.directions.driving.VehicleOptions
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.PolylineMapObject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import widget.map.RouteProcessor

class YandexRoute(
  private val eventContext: YandexEventTracker,
  private val mapView: YandexMapView
) : RouteProcessor<DrivingRoute, PolylineMapObject>() {

  /**
   * Passed to DrivingOptions.setRoutesCount for the main request and used as the initial capacity
   * of both index maps; it is set before those maps because it is declared earlier.
   */
  override val routeCount = 3
  var routeSession: DrivingSession? = null
  var nextTripSession: DrivingSession? = null
  /**
   * Set while a camera move runs so animateCameraToBounds ignores new requests; cameraCallback and
   * retryRequest clear it.
   */
  var cameraAnimating = false
  /**
   * Written by RouteListener with the first next-trip route; requestRouteBetween tries to trim it
   * before asking for a new one.
   */
  var currentRoute: DrivingRoute? = null
  var selectedIndex = 0
  var nextTripJob: Job? = null
  var routeUpdateJob: Job? = null
  var routesLoaded = false
  /**
   * Set true by RouteListener on a failed next-trip request and false on any result;
   * validateLocationUpdate skips onRouteError while it is true.
   */
  var routeError = false

  override fun onRouteIndexChanged(index: Int) {
    // Reselecting the current route, or an index with no polyline, leaves selectedIndex and all
    // styling untouched.
    if (selectedIndex == index || !polylinesByIndex.containsKey(index)) return

    val prevSelectedIndex = selectedIndex
    val prevSelectedRoute = polylinesByIndex[prevSelectedIndex]

    // Selected lines sit at zIndex 53 and the others at 52, so the highlighted route draws above
    // the alternatives; requestRoute uses the same pair.
    prevSelectedRoute?.let { route ->
      route.zIndex = 52f
      route.setOutlineColor(unselectedOutlineColor)
      route.setStrokeColor(unselectedStrokeColor)
    }

    selectedIndex = index
    val selectedRoute = polylinesByIndex[index]
    selectedRoute?.let { route ->
      route.zIndex = 53f
      route.setOutlineColor(selectedOutlineColor)
      route.setStrokeColor(selectedStrokeColor)
    }
    eventContext.eventSink.track("yandex event", map = mapOf("route" to "1"))
  }

  override fun setLoading(isLoading: Boolean) {
    // Zeroing lastDriverLocation makes validateLocationUpdate frame only start and end until
    // requestRouteBetween sets it again; the next-trip session is cancelled only when loading
    // begins.
    nextTripCollection.clear()
    lastDriverLocation.latitude = 0.0
    lastDriverLocation.longitude = 0.0
    if (isLoading) {
      nextTripSession?.cancel()
    }
  }

  override fun onRoutesCleared() {
    // Removes the alternative polylines from the map and drops the route data, but leaves the
    // next-trip collection alone.
    routesByIndex.clear()
    polylinesByIndex.clear()
    routeCollection.clear()
    routesLoaded = false
  }

  /**
   * Cancels both jobs and both driving sessions, and resets routeRequestPending, which nothing
   * else in this class clears, so the next validateLocationUpdate can start a fresh request.
   */
  override fun retryRequest() {
    cameraAnimating = false
    routesByIndex.clear()
    nextTripCollection.clear()
    polylinesByIndex.clear()
    nextTripJob?.cancel()
    routeUpdateJob?.cancel()
    routeSession?.cancel()
    nextTripSession?.cancel()
    routeRequestPending.set(false)
  }

  override fun requestRouteBetween(
    next: LatLon,
    activeTripLocation: LatLon,
    nextTripLocation: LatLon,
    eventSource: String
  ) {
    // The next trip's location frames the camera in validateLocationUpdate until setLoading zeroes it.
    lastDriverLocation.latitude = nextTripLocation.latitude
    lastDriverLocation.longitude = nextTripLocation.longitude
    // trimRouteGeometry returns null when currentRoute is null or none of its segments passes near
    // activeTripLocation. Only then is a single route requested from the next trip's location to
    // the active trip location, and RouteListener handles the answer.
    if (trimRouteGeometry(currentRoute, activeTripLocation) == null) {
      nextTripSession =
        requestRoutes2(nextTripLocation, activeTripLocation, routeCount = 1, nextTripRouter.value, nextTripListener.value, eventSource)
    }
  }

  override fun clearRoutes() {
    // Hides the alternatives instead of removing them, so they stay in polylinesByIndex and
    // routeCollection.
    polylinesByIndex.forEach {
      if (it.key != selectedIndex) {
        it.value.isVisible = false
      }
    }
  }

  override suspend fun requestRoute(index: Int, result: Deferred<PolylineMapObject>) {
    val routeIndex = if (index == selectedIndex) 53f else 52f
    val color = if (index == selectedIndex) selectedStrokeColor else unselectedStrokeColor
    val outlineColor = if (index == selectedIndex) selectedOutlineColor else unselectedOutlineColor
    val polyline = result.await()

    // Registering the polyline under its index lets onRouteIndexChanged restyle it and clearRoutes
    // hide it; userData also carries the index on the map object.
    polylinesByIndex[index] = polyline
    polyline.userData = index
    polyline.zIndex = routeIndex
    polyline.strokeWidth = 5f
    polyline.outlineWidth = 1f
    polyline.setOutlineColor(outlineColor)
    polyline.setStrokeColor(color)
    polyline.addTapListener(tapListener)
  }

  override suspend fun awaitRouteResult(result: Deferred<PolylineMapObject>) {
    // The dashed stroke and next-trip outline colour set this line apart from the alternatives. It
    // is not stored in polylinesByIndex, so selection changes and clearRoutes never touch it.
    val polyline = result.await()
    polyline.zIndex = polyline.zIndex
    polyline.strokeWidth = 5f
    polyline.outlineWidth = 1f
    polyline.setOutlineColor(nextTripStrokeColor)
    polyline.gapLength = 10f
    polyline.dashLength = 10f
    polyline.setStrokeColor(selectedStrokeColor)
    polyline.addTapListener(tapListener)
  }

  override fun createPolylineFor(route: Any): PolylineMapObject {
    // Throws ClassCastException if route is not a DrivingRoute; the polyline joins
    // routeCollection, so onRoutesCleared removes it.
    val driverRoute = route as DrivingRoute
    return routeCollection.addPolyline(driverRoute.geometry)
  }

  override fun createPolylineForRoute(route: DrivingRoute): PolylineMapObject {
    // Next-trip lines get their own collection, which setLoading and retryRequest clear without
    // touching the alternatives.
    return nextTripCollection.addPolyline(route.geometry)
  }

  override fun validateLocationUpdate(
    start: LatLon,
    end: LatLon,
    eventSource: String
  ): Boolean {
    // Local trimming is tried only when end equals the last requested destination exactly,
    // compared as raw doubles, so any change in end forces a new request.
    val trimmedPolyline =
      if (lastRequestedDestination.latitude == end.latitude && lastRequestedDestination.longitude == end.longitude) {
        trimRouteGeometry(routesByIndex[selectedIndex], start)
      } else null
    var provider1 = eventSource
    // On a local hit the selected polyline is reshaped in place and no request is made;
    // routesByIndex is not changed here.
    if (trimmedPolyline != null) {
      provider1 = "local"
      polylinesByIndex[selectedIndex]?.setGeometry(trimmedPolyline)
    } else {
      // getAndSet checks and claims the flag in one atomic step. If a request is already pending,
      // the call returns false without moving the camera or tracking events.
      if (routeRequestPending.getAndSet(true)) {
        return false
      }
      // Recorded before the request so a later call with the same end tries local trimming first.
      lastRequestedDestination.let {
        it.latitude = end.latitude
        it.longitude = end.longitude
        it.bearing = end.bearing
        it.speed = end.speed
      }

      // onRouteError is reported only when routes are already drawn and routeError is not already
      // set.
      if (polylinesByIndex.isNotEmpty() && !routeError) {
        listener?.onRouteError()
      }

      routeSession =
        requestRoutes2(start, end, routeCount, router.value, routeListener.value, eventSource)
      provider1 = "sdk"
    }

    val driverLocation = lastDriverLocation
    // A zero in either coordinate counts as no next trip (setLoading zeroes both), so the camera
    // frames only start and end.
    if (driverLocation.latitude == 0.0 || driverLocation.longitude == 0.0) {
      animateCameraToBounds(start, end, 0.008)
    } else {
      eventContext.eventSink.track("NextRouteRecalculated", mapOf("provider" to provider1))

      val distanceToDestination = start.distanceBetween(end)
      val distanceToDriver = start.distanceBetween(driverLocation)
      // targetLocation is one reused object mutated in place, so each call overwrites the previous
      // target.
      val target = targetLocation
      target.run {
        // Taken when start lies south of both end and lastDriverLocation, or north of both, and
        // the target is then whichever distanceBetween reports as farther from start. Example:
        // with start 55.70, end 55.75 and driver 55.80, the driver being farther gives target =
        // driver. With start 55.77, which lies between them, the else branch gives target = end.
        if ((start.latitude < end.latitude && start.latitude < driverLocation.latitude) ||
            (start.latitude > end.latitude && start.latitude > driverLocation.latitude)
        ) {
          if (distanceToDriver > distanceToDestination) {
            latitude = driverLocation.latitude
            longitude = driverLocation.longitude
          } else {
            latitude = end.latitude
            longitude = end.longitude
          }
        } else {
          latitude = end.latitude
          longitude = end.longitude
        }
      }
      animateCameraToBounds(start, target, 0.008)
    }
    eventContext.eventSink.track(
      "RouteRecalculated",
      map = mapOf("provider" to provider1)
    )
    return true
  }

  fun animateCameraToBounds(driverLocation: LatLon, end: LatLon, paddingFactor: Double) {
    // Requests arriving during a move are dropped, not queued; cameraCallback clears the flag when
    // MapKit reports the move finished.
    if (cameraAnimating) return

    cameraAnimating = true
    val endLat = end.latitude
    val driverLat = driverLocation.latitude
    var minLat = if (endLat > driverLat) driverLat else endLat
    var maxLat = if (endLat > driverLat) endLat else driverLat
    val endLong = end.longitude
    val driverLong = driverLocation.longitude
    var minLong = if (endLong > driverLong) driverLong else endLong
    var maxLong = if (endLong > driverLong) endLong else driverLong

    // Example with paddingFactor 0.008: latitudes 55.70 and 55.80 give 0.1 × 0.008 = 0.0008.
    // minLat becomes 55.70 − 55.70 × 0.0008 = 55.65544 and maxLat becomes 55.80 + 55.80 × 0.0008 =
    // 55.84464.
    val maxLatMinLat = (maxLat - minLat) * paddingFactor

    // Padding is applied proportionally to the coordinates' size, so it widens the bounds on
    // either side of the equator and the prime meridian
    minLat -= abs(minLat) * maxLatMinLat
    maxLat += maxLatMinLat * abs(maxLat)

    val maxLonMinLon = (maxLong - minLong) * paddingFactor

    minLong -= abs(minLong) * maxLonMinLon
    maxLong += maxLonMinLon * abs(maxLong)

    val view = mapView.map
    val cameraPosition = view.cameraPosition(
      BoundingBox(
        Point(minLat, minLong),
        Point(maxLat, maxLong)
      )
    )

    view.move(cameraPosition, YandexMapView.moveAnimation, cameraCallback)
  }

  fun requestRoutes2(
    localPosition: LatLon,
    destPosition: LatLon,
    routeCount: Int,
    drivingRouter: DrivingRouter,
    listener: DrivingSession.DrivingRouteListener,
    provider: String
  ): DrivingSession {
    // Each request first logs YandexRouteRequest with page, source, driver, trip and both
    // coordinate strings, each entry added through putIfNotNull.
    val options = DrivingOptions().setRoutesCount(routeCount)
    val eventMap = LinkedHashMap<String, String>()
    eventMap.putIfNotNull("pageName", eventContext.pageName)
    eventMap.putIfNotNull("eventSource", provider)
    eventMap.putIfNotNull("driverId", eventContext.driverIdProvider.currentId())
    eventMap.putIfNotNull("tripId", eventContext.tripIdProvider.currentId())
    eventMap.putIfNotNull("location", localPosition.toCoordinateString())
    eventMap.putIfNotNull("destination", destPosition.toCoordinateString())
    eventContext.eventSink.track("YandexRouteRequest", eventMap)
    // Origin then destination, both plain waypoints; callers keep the returned session so
    // retryRequest and setLoading can cancel it.
    val requestPoints = listOf(
      RequestPoint(
        localPosition.toYandexPoint(),
        RequestPointType.WAYPOINT, null
      ),
      RequestPoint(
        destPosition.toYandexPoint(),
        RequestPointType.WAYPOINT, null
      )
    )
    return drivingRouter.requestRoutes(requestPoints, options, vehicleOptions.value, listener)
  }

  init {
    // Kotlin runs this block in declaration order, after the properties above it and before those
    // below, so DirectionsFactory is initialized before any lazy router is first read.
    DirectionsFactory.initialize(mapView.getHostContext())
    val mapSubscriber = RouteCallbackAdapter(this)
    mapView.subscriptions.add(mapSubscriber)
  }

  private val tapListener = RouteTapListener(this)
  private val polylinesByIndex: HashMap<Int, PolylineMapObject> = HashMap(routeCount)
  private val routeCollection = mapView.map.mapObjects.addCollection()
  private val nextTripCollection = mapView.map.mapObjects.addCollection()
  private val selectedStrokeColor =
    ContextCompat.getColor(mapView.getHostContext(), R.color.map_route_active_fill_color)
  private val selectedOutlineColor =
    ContextCompat.getColor(mapView.getHostContext(), R.color.map_route_active_outline_color)
  private val unselectedStrokeColor =
    ContextCompat.getColor(mapView.getHostContext(), R.color.map_route_passive_color)
  private val unselectedOutlineColor =
    ContextCompat.getColor(mapView.getHostContext(), R.color.map_route_passive_color)
  private val nextTripStrokeColor =
    ContextCompat.getColor(mapView.getHostContext(), R.color.map_route_next_trip_outline_color)
  val routesByIndex: HashMap<Int, DrivingRoute> = HashMap(routeCount)
  /**
   * Set by validateLocationUpdate when it starts a MapKit request and cleared by retryRequest.
   */
  val routeRequestPending = AtomicBoolean(false)
  /**
   * These three locations are single mutable objects updated field by field rather than replaced.
   */
  private val lastRequestedDestination = LocationProvider.LocationDefaults.emptyLocation()
  private val targetLocation = LocationProvider.LocationDefaults.emptyLocation()
  private val lastDriverLocation = LocationProvider.LocationDefaults.emptyLocation()
  /**
   * The main and next-trip requests use separate routers and listeners.
   */
  private val router = lazy { DirectionsFactory.getInstance().createDrivingRouter() }
  private val nextTripRouter = lazy { DirectionsFactory.getInstance().createDrivingRouter() }
  private val routeListener = lazy { DrivingRouteCallback(this) }
  private val nextTripListener = lazy { RouteListener(this) }
  private val vehicleOptions = lazy { VehicleOptions() }
  /**
   * Runs when a camera move finishes and reopens animateCameraToBounds.
   */
  private val cameraCallback = com.yandex.mapkit.map.Map.CameraCallback { cameraAnimating = false }

  companion object {

    // Finds the first route segment passing within a small angular tolerance of the waypoint
    // and returns the geometry from there on, starting at the waypoint's projection onto it.
    fun trimRouteGeometry(route: DrivingRoute?, waypoint: LatLon): Polyline? {
      // Returns null for a null route, an empty geometry or no nearby segment. A match on the
      // first segment returns the geometry unchanged; later matches return a new Polyline.
      return route?.let {
        val yandexWaypoint = waypoint.toYandexPoint()
        val points = it.geometry.points
        var pointIndex = -1
        if (points.isNotEmpty()) {
          // The proximity test below is haversine-based, so the tolerance is compared as a squared
          // sine (havTolerance) rather than as an angle.
          val sinTolerance = Math.sin(2.354415132673647e-06)
          val waypointLat = Math.toRadians(yandexWaypoint.latitude)
          val waypointLng = Math.toRadians(yandexWaypoint.longitude)
          val firstPoint = points[0]
          var prevLat = Math.toRadians(firstPoint.latitude)
          var prevLng = Math.toRadians(firstPoint.longitude)
          // The latitude band lets segments whose latitude range cannot reach the waypoint be
          // skipped before any trigonometry.
          val minAcceptableLat = waypointLat - 4.708830265347294e-06
          val maxAcceptableLat = waypointLat + 4.708830265347294e-06
          // Y values are Mercator ordinates, ln(tan(lat/2 + π/4)), so each segment is projected in
          // Mercator y against longitude.
          var prevMercatorY = Math.log(Math.tan(prevLat * 0.5 + Math.PI / 4))
          val waypointMercatorY = Math.log(Math.tan(waypointLat * 0.5 + Math.PI / 4))
          val havTolerance = sinTolerance * sinTolerance
          // On the first pass prev and current are both points[0], so the first segment tested is
          // that single point; a hit there gives pointIndex 0.
          search@ for ((index, point) in points.withIndex()) {
            val lat = Math.toRadians(point.latitude)
            val mercatorY = Math.log(Math.tan(lat * 0.5 + Math.PI / 4))
            val lng = Math.toRadians(point.longitude)
            if (Math.max(prevLat, lat) >= minAcceptableLat && Math.min(prevLat, lat) <= maxAcceptableLat) {
              var segmentLng = lng - prevLng
              // The negated comparisons also catch NaN. Values outside [−π, π) are wrapped: 3π/2
              // becomes ((3π/2 + π) mod 2π + 2π) mod 2π − π = −π/2.
              if (!(segmentLng >= -Math.PI) || !(segmentLng < Math.PI)) {
                segmentLng = ((segmentLng + Math.PI) % (2 * Math.PI) + 2 * Math.PI) % (2 * Math.PI) - Math.PI
              }
              var waypointRelLng = waypointLng - prevLng
              if (!(waypointRelLng >= -Math.PI) || !(waypointRelLng < Math.PI)) {
                waypointRelLng = ((waypointRelLng + Math.PI) % (2 * Math.PI) + 2 * Math.PI) % (2 * Math.PI) - Math.PI
              }
              // Shifting the waypoint's relative longitude by ±2π handles segments that cross the
              // antimeridian.
              val candidates = doubleArrayOf(waypointRelLng, waypointRelLng + 2 * Math.PI, waypointRelLng - 2 * Math.PI)
              for (candidateLng in candidates) {
                val segmentY = mercatorY - prevMercatorY
                val segmentLengthSquared = segmentY * segmentY + segmentLng * segmentLng
                // A zero-length segment projects onto its start point.
                val fraction = if (segmentLengthSquared <= 0.0) {
                  0.0
                } else {
                  val projection =
                    ((waypointMercatorY - prevMercatorY) * segmentY + candidateLng * segmentLng) / segmentLengthSquared
                  if (projection < 0.0) 0.0 else Math.min(projection, 1.0)
                }
                val closestLng = fraction * segmentLng
                // Inverse Mercator turns the projected y back into a latitude: lat = 2·atan(e^y) −
                // π/2.
                val closestLat = Math.atan(Math.exp(fraction * segmentY + prevMercatorY)) * 2.0 - Math.PI / 2
                val sinHalfLat = Math.sin((waypointLat - closestLat) * 0.5)
                val sinHalfLng = Math.sin((candidateLng - closestLng) * 0.5)
                val lngTerm = Math.cos(waypointLat) * (sinHalfLng * sinHalfLng)
                // sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlng/2) is the haversine of the angular
                // distance between the waypoint and its projection, and the first segment under
                // the tolerance wins.
                if (Math.cos(closestLat) * lngTerm + sinHalfLat * sinHalfLat < havTolerance) {
                  // The matching segment ends at points[index], so trimming starts at its start
                  // point, points[index − 1].
                  pointIndex = Math.max(0, index - 1)
                  break@search
                }
              }
            }
            // Segments outside the latitude band still advance prev, so the next segment always
            // starts at the previous point.
            prevLat = lat
            prevMercatorY = mercatorY
            prevLng = lng
          }
        }
        if (pointIndex >= 0) {
          if (pointIndex == 0)
            it.geometry
          else {
            val routePoints = it.geometry.points
            // Here pointIndex = index − 1 with index ≤ size − 1, so pointList has at least two
            // points and pointList[1] exists.
            val pointList = routePoints.subList(pointIndex, routePoints.size)
            val segmentStart = pointList[0]
            val segmentEnd = pointList[1]
            val startLat = segmentStart.latitude
            val startLng = segmentStart.longitude
            val endLat = segmentEnd.latitude
            val endLng = segmentEnd.longitude
            val waypointLat = yandexWaypoint.latitude
            val waypointLng = yandexWaypoint.longitude
            val deltaLat = endLat - startLat
            val deltaLng = endLng - startLng
            // require throws IllegalArgumentException when the first two kept points coincide.
            require(!(deltaLat == 0.0 && deltaLng == 0.0)) { "Segment start equals segment end" }
            // Unlike the search, this projection is planar in raw degrees, and the branches below
            // clamp it to the segment. Example: segment (0,0)→(0,2) and waypoint (1,1) give
            // fraction (1×2 + 1×0)/4 = 0.5, so the projected point is (0,1).
            val fraction = ((waypointLng - startLng) * deltaLng + (waypointLat - startLat) * deltaLat) /
              (deltaLng * deltaLng + deltaLat * deltaLat)
            val projectedPoint = if (fraction < 0.0) {
              Point(startLat, startLng)
            } else if (fraction > 1.0) {
              Point(endLat, endLng)
            } else {
              Point(deltaLat * fraction + startLat, fraction * deltaLng + startLng)
            }
            Polyline(PointListView(projectedPoint, pointList))
          }
        } else null
      }
    }
  }
}
