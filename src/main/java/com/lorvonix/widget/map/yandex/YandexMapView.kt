/*
 * Extends the MapKit MapView with a followed location marker, two positional pins plus id-tagged
 * pins, a focus rectangle whose bottom edge animates, and theme and memory handling.
 * applyCameraUpdate is the main path: it snaps a location onto the route in GridRenderParams,
 * moves the camera and places the marker, or holds the update until the view is attached. Camera
 * moves are reported to cameraListener once per move, guarded by moveInProgress. Attaching
 * registers memory callbacks and applies any held update; detaching notifies subscriptions, leaves
 * the theme listener list, clears both marker collections and unregisters the callbacks.
 */
package com.lorvonix.widget.map.yandex

import android.animation.ValueAnimator
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.lorvonix.R
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.geometry.Geo
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import app.extensions.bearingBetween
import app.extensions.drawableToBitmap
import app.extensions.toCoordinates
import app.extensions.toYandexPoint
import app.location2.LatLon
import widget.map.CameraListener2
import widget.map.GridRenderParams
import widget.map.Listener
import widget.map.MapIcon
import app.map.placemarks.PlacemarkCollection
import reactive.StateSubject
import app.theme.ThemeOperator
import java.util.concurrent.atomic.AtomicBoolean

class YandexMapView(context: Context, attrs: AttributeSet?) : MapView(context, attrs, 0),
    CameraListener, ThemeOperator.ThemeListener {

    val subscriptions = mutableListOf<Listener>()
    /**
     * Route progress carried between updates: the nearest-point search starts at routeIndex, so
     * the snap point never moves backwards until an enabled update resets both values.
     */
    private var routeBearing: Float? = null
    private var routeIndex: Int = 0
    private val locationMarkers: PlacemarkCollection = PlacemarkCollection(map.mapObjects.addCollection(), 1)
    val pinMarkers: PlacemarkCollection = PlacemarkCollection(map.mapObjects.addCollection(), 10)
    var secondPinIcon: MapIcon? = null
    private var pinIcon: MapIcon? = null
    private var locationMarkerIcon: MapIcon =
        MapIcon(context.drawableToBitmap(R.drawable.ic_map_pin), 0.5f)
    /**
     * Set by the first unfinished camera change and cleared by the finished one, so cameraListener
     * hears one start per move.
     */
    private val moveInProgress = AtomicBoolean(false)
    var cameraListener: CameraListener2? = null
    private var focusAnimator: ValueAnimator? = null
    /**
     * Seeded from the visible rect on the first animateFocusRect call; afterwards it holds the
     * last accepted focus rect.
     */
    private lateinit var focusRect: ScreenRect
    /**
     * Only the latest update received while detached is kept.
     */
    private var pendingUpdate: GridRenderParams? = null
    private val moveState = MapIcons.MoveState()
    private val memoryCallbacks = MapMemoryCallbacks(this)

    init {
        MapKitFactory.initialize(context)
        // Night mode follows the system theme at creation; onThemeChanged repeats the same check
        // later.
        setNightModeEnabled(ThemeOperator.SystemTheme.isSystemDarkMode(context))
        map.set2DMode(true)
        map.addCameraListener(this)
    }

    fun getHostContext(): Context = context

    /**
     * onLowMemory always forwards a memory warning to the map, and onTrimMemory forwards one only
     * for RUNNING_LOW and COMPLETE; other levels and configuration changes are ignored.
     */
    private class MapMemoryCallbacks(private val mapView: YandexMapView) : ComponentCallbacks2 {
        override fun onConfigurationChanged(newConfig: Configuration) {}

        override fun onLowMemory() {
            mapView.onMemoryWarning()
        }

        override fun onTrimMemory(level: Int) {
            when (level) {
                ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
                ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> mapView.onMemoryWarning()
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        context.registerComponentCallbacks(memoryCallbacks)
        // Applied only after super.onAttachedToWindow, so the attached check in applyCameraUpdate
        // passes and the update is not held again.
        pendingUpdate?.let {
            applyCameraUpdate(it)
            pendingUpdate = null
        }
    }

    /**
     * A null update does nothing, whether or not the view is attached.
     */
    fun applyCameraUpdate(update: GridRenderParams?) {
        // Defer the update until the view is attached
        if (!ViewCompat.isAttachedToWindow(this) && update != null) {
            pendingUpdate = update
            return
        }
        update?.run {
            // An enabled update restarts the route search from the first point and forgets the
            // previous bearing.
            if (update.enabled) {
                routeBearing = null
                routeIndex = 0
            }
            val point = location.toYandexPoint()
            // Snap to the nearest route point ahead of the last one used
            val (routePoint, bearing) = if (points.isNotEmpty()) {
                // Scans from routeIndex up to the second-to-last point, because each candidate
                // needs a next point for its bearing. Example: with points A, B, C and routeIndex
                // 0, only A and B are checked. A single-point route runs no iteration.
                var prev = Double.MAX_VALUE
                var j = routeIndex
                val last = points.indices.last
                while (j < last) {
                    val distance = Geo.distance(point, points[j])
                    if (distance < prev) {
                        prev = distance
                        routeIndex = j
                        routeBearing = points[j].toCoordinates().bearingBetween(points[j + 1].toCoordinates())
                    }
                    j++
                }
                // Snaps only when Geo.distance to the nearest point is under 50; otherwise the raw
                // location is used, but any routeBearing found still sets the bearing.
                val closest = if (prev < 50) points[routeIndex] else null
                Pair(closest, routeBearing)
            } else Pair(null, null)

            // Tilt is always 0; rotation falls back to update.rotation when there is no route
            // bearing.
            val position = CameraPosition(
                routePoint ?: point,
                update.zoom,
                bearing ?: update.rotation,
                0f
            )
            setLocationMarker(if (routePoint != null) routePoint.toCoordinates() else point.toCoordinates())
            if (update.animated) {
                // Publishes true before an animated move; the camera callback later publishes its
                // finished flag when the 1.5-second smooth animation ends.
                moveState.moveSubject.onNext(true)
                map.move(
                    position,
                    moveAnimation,
                    moveState.animationListener
                )
            } else {
                map.move(position)
            }
            // Points the marker along the same bearing that was used for the camera.
            locationMarkers.firstOrNull()?.setDirection(bearing ?: update.rotation)
        }
    }

    override fun onCameraPositionChanged(
        map: com.yandex.mapkit.map.Map,
        position: CameraPosition,
        reason: CameraUpdateReason,
        finished: Boolean
    ) {
        // compareAndSet lets only the first unfinished change of a move notify the listener; later
        // frames are skipped until the finished change resets the flag. Gestures count as GESTURE
        // and every other reason counts as SYSTEM.
        if (!finished && moveInProgress.compareAndSet(false, true)) {
            val moveReason: CameraListener2.CameraMoveReason = when (reason) {
                CameraUpdateReason.GESTURES -> CameraListener2.CameraMoveReason.GESTURE
                else -> CameraListener2.CameraMoveReason.SYSTEM
            }
            cameraListener?.invoke(moveReason)
        }
        if (finished) {
            moveInProgress.set(false)
            cameraListener?.onCameraStopped(position.target.toCoordinates())
        }
    }

    override fun onThemeChanged() {
        setNightModeEnabled(ThemeOperator.SystemTheme.isSystemDarkMode(context))
    }

    override fun onDetachedFromWindow() {
        // Cleanup runs before super.onDetachedFromWindow, while the map objects and context are
        // still in use by this view.
        subscriptions.forEach(Listener::onFinished)
        ThemeOperator.listeners.remove(this)
        locationMarkers.clear()
        pinMarkers.clear()
        context.unregisterComponentCallbacks(memoryCallbacks)
        super.onDetachedFromWindow()
    }

    /**
     * With autoTilt, the tilt function pairs zoom 14 with tilt 0 and zoom 18 with tilt 75; an
     * empty list removes the function.
     */
    fun setAutoTilt(autoTilt: Boolean) {
        map.setTiltFunction(
            when (autoTilt) {
                true -> listOf(
                    PointF(14F, 0F),
                    PointF(18F, 75F)
                )

                false -> emptyList()
            }
        )
    }

    /**
     * Truncates both edges to whole pixels, then animates a bottom inset for 500 ms from its
     * current value to bottom while top stays at pixelTop. Example: height 1000, focusRect bottom
     * 1000, bottom 300 gives an inset from 0 to 300 and a final rect bottom at 700.
     */
    fun animateFocusRect(top: Float, bottom: Float) {
        val pixelTop = top.toInt().toFloat()
        val pixelBottom = bottom.toInt().toFloat()
        if (!::focusRect.isInitialized) {
            focusRect = globalRect.run {
                ScreenRect(
                    ScreenPoint(left.toFloat(), this.top.toFloat()),
                    ScreenPoint(right.toFloat(), this.bottom.toFloat())
                )
            }
        }
        // A running animation is cancelled, so only one animator drives the rect at a time.
        if (focusAnimator?.run { isRunning } == true) {
            focusAnimator?.run {
                cancel()
            }
        }
        focusAnimator =
            ValueAnimator.ofFloat(height - focusRect.bottomRight.y, pixelBottom)
                .setDuration(500)
                .apply {
                    addUpdateListener { anim ->
                        val bottomInset = anim.animatedValue as Float
                        setFinalRect(
                            ScreenRect(
                                ScreenPoint(0f, pixelTop),
                                ScreenPoint(width.toFloat(), height - bottomInset)
                            )
                        )
                    }
                }
        focusAnimator?.run {
            start()
        }
    }

    /**
     * Visible part of this view in its own coordinates; used only to seed focusRect.
     */
    private val globalRect: Rect
        get() {
            val rect = Rect()
            getLocalVisibleRect(rect)
            return rect
        }

    private fun setFinalRect(rect: ScreenRect) {
        // Rejects empty or inverted rects and any rect reaching outside the view; focusRect keeps
        // only accepted rects, so the next animation starts from the last one applied.
        if (rect.topLeft.x >= rect.bottomRight.x || rect.topLeft.y >= rect.bottomRight.y) return
        if (rect.topLeft.x < 0 || rect.topLeft.y < 0 || rect.bottomRight.x > width || rect.bottomRight.y > height) return
        setFocusRect(rect)
        focusRect = rect
    }

    /**
     * A null location removes the marker; the first non-null call creates it at z-index 54 with
     * the current icon, and later calls only move it.
     */
    fun setLocationMarker(location: LatLon?) {
        val marker = location?.toYandexPoint()
        locationMarkers.run {
            if (marker == null) {
                clear()
            } else if (isEmpty()) {
                addPlacemark2(
                    marker,
                    ImageProvider.fromBitmap(locationMarkerIcon.bitmap),
                    MapIcons.createIconStyle(locationMarkerIcon).setZIndex(54f)
                )
            } else {
                firstOrNull()?.setGeometry(marker)
            }
        }
    }

    fun setLocationMarkerIcon(icon: MapIcon?) {
        // A null icon is ignored. Clearing the collection makes the next setLocationMarker create
        // the marker again with the new icon, and until then no marker is shown.
        icon ?: return
        locationMarkers.clear()
        locationMarkerIcon = icon
    }

    fun setNightModeEnabled(nightMode: Boolean) {
        map.isNightModeEnabled = nightMode
        // Sets the location marker and pin icons again from the stored MapIcons once the mode has
        // switched.
        locationMarkers.firstOrNull()?.setIcon(
            ImageProvider.fromBitmap(locationMarkerIcon.bitmap),
            MapIcons.createIconStyle(locationMarkerIcon)
        )
        refreshPinIcons()
    }

    fun setPinMarkersIcon(vararg mapMarkerIcons: MapIcon) {
        // An empty call keeps the current icons; passing a single icon clears secondPinIcon.
        if (mapMarkerIcons.isEmpty()) return
        pinIcon = mapMarkerIcons.firstOrNull()
        secondPinIcon = mapMarkerIcons.getOrNull(1)
        refreshPinIcons()
    }

    fun setPinMarkersLocations(locations: List<LatLon>) {
        // Clears every pin, id-tagged ones included; locations after the second are ignored, and
        // each pin falls back to ic_map_pin anchored at 0.5 when its icon is unset.
        if (pinMarkers.isEmpty().not()) {
            pinMarkers.clear()
        }
        val pickupLatLng = locations.firstOrNull()
        if (pickupLatLng != null) {
            addPinMarker(
                pickupLatLng,
                pinIcon ?: MapIcon(context.drawableToBitmap(R.drawable.ic_map_pin), 0.5f)
            )
        }
        val dropoffLatLng = locations.getOrNull(1)
        if (dropoffLatLng != null) {
            addPinMarker(
                dropoffLatLng,
                secondPinIcon ?: MapIcon(context.drawableToBitmap(R.drawable.ic_map_pin), 0.5f)
            )
        }
    }

    private fun addPinMarker(latLng: LatLon, icon: MapIcon) {
        pinMarkers.addPlacemark2(
            latLng.toYandexPoint(),
            ImageProvider.fromBitmap(icon.bitmap),
            MapIcons.createIconStyle(icon)
        )
    }

    // Removes, moves or adds the pin marker tagged with the given id
    fun updatePinMarker(id: String, location: LatLon?, icon: MapIcon) {
        val placemark = pinMarkers.firstOrNull { it.userData.toString() == id }
        // Matches pins by their userData string. A null location with no match does nothing, and
        // icon is used only when a new pin is added.
        if (location == null && placemark != null) {
            pinMarkers.removeByUserData(placemark.userData as String)
        } else if (location != null && placemark != null) {
            placemark.setGeometry(location.toYandexPoint())
        } else if (location != null && placemark == null) {
            pinMarkers.addPlacemark2(
                location.toYandexPoint(),
                ImageProvider.fromBitmap(icon.bitmap),
                MapIcons.createIconStyle(icon)
            ).setUserData(id)
        }
    }

    private fun refreshPinIcons() {
        var index = 0
        pinMarkers.forEach {
            // Skips id-tagged pins, which carry String userData, so only untagged pins are
            // counted. The first untagged pin gets pinIcon and every later one gets secondPinIcon,
            // with ic_map_pin as the fallback.
            if (it.userData is String) return@forEach
            val icon = (if (index++ == 0) pinIcon else secondPinIcon)
                ?: MapIcon(context.drawableToBitmap(R.drawable.ic_map_pin), 0.5f)
            it.setIcon(
                ImageProvider.fromBitmap(icon.bitmap),
                MapIcons.createIconStyle(icon)
            )
        }
    }

    private class MapIcons {
        companion object {
            fun createIconStyle(icon: MapIcon): IconStyle {
                // The anchor comes from the MapIcon's own anchorX and anchorY.
                return IconStyle().setAnchor(PointF(icon.anchorX, icon.anchorY))
            }
        }

        class MoveState {
            val moveSubject = StateSubject<Boolean>().apply {
                // Starts as false, stored directly in value rather than emitted.
                value.lazySet(false)
            }
            /**
             * Emits the move's finished flag, pairing with the true sent just before an animated
             * move.
             */
            val animationListener = Map.CameraCallback { finished ->
                moveSubject.onNext(finished)
            }
        }
    }

    companion object {
        /**
         * Smooth 1.5-second animation shared by all instances.
         */
        val moveAnimation = Animation(Animation.Type.SMOOTH, 1.5f)
    }

}
