/*
 * Shows an ongoing trip on a map, driven by the "activeTrip" parcelable in the arguments;
 * setupViews and bindObservers both stop early without it. setupViews resets the route caches,
 * configures the map and next-trip panel, wires the buttons and asks the view model once for the
 * route through drawTripRoute. bindObservers connects the view model's LiveData to pin markers,
 * the location marker and the route processor, so the requested route comes back through
 * routeResultLive. onStart and onStop pass the lifecycle on to MapKit and the map view.
 */
package app.sytavia

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import analytics.YandexEventTracker
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.SytaViaUIModel
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.map.PolylineMapObject
import app.binding.MainMapBinding
import events.EventObserver
import app.extensions.measureHeight
import app.extensions.toLocationModel
import app.location2.LatLon
import app.extensions.setOnSingleClickListener
import javax.inject.Inject
import app.trip3.TripViewModel as TripActivityViewModel
import widget.map.RouteProcessor
import app.map.YandexRoute
import app.hilt2.SearchQueryFragment
import app.sysaVia.SysaViaWebViewFragment
import app.nexttrip.NextTripFragment
import app.feedback2.IconFactory as MapMarkerProvider
import app.feedback2.LiveDataObserver as SnackBarProvider
import app.util.ResettableLazy
import app.preferences.LocalStorage

class SytaViaFragment : HiltTripFragmentBase<TripViewModel, MainMapBinding>(), AppConnectScreen {

    override fun getViewLabel(): String = getString(R.string.trip_id_message)

    // Both caches can be dropped and rebuilt when the views are set up again
    val routeCacheDelegate = ResettableLazy<RouteProcessor<DrivingRoute, PolylineMapObject>> { YandexRoute(yandexEventTracker, binding.mapView).apply { listener = viewModel.viewListener } }
    /**
     * Built on routeCache, so its first read also creates the route processor; after a reset it
     * wraps whichever processor routeCache yields next.
     */
    @JvmField val locationMarkerCache = ResettableLazy { RouteProcessor.RouteRequest(routeCache) }

    /**
     * Read through the delegate every time, so after a reset the next access builds a new
     * YandexRoute on the current binding's map view.
     */
    val routeCache: RouteProcessor<DrivingRoute, PolylineMapObject>
        get() = routeCacheDelegate.value

    @Inject
    lateinit var snackBarProvider: SnackBarProvider

    @Inject
    lateinit var localStorage: LocalStorage

    @Inject
    lateinit var mapMarkerProvider: MapMarkerProvider

    @Inject
    lateinit var yandexEventTracker: YandexEventTracker

    override val viewModel: TripViewModel by viewModels()

    fun viewModel(): TripViewModel = viewModel

    val tripActivityViewModel: TripActivityViewModel by activityViewModels()

    /** The trip activity's view model. */
    val parentViewModel: TripActivityViewModel
        get() = tripActivityViewModel

    fun getScreenName(): String = "TRIP_ONGOING"

    override fun getLayoutId(): Int = R.layout.fragment_ongoing_trip

    @Suppress("DEPRECATION")
    override fun setupViews(view: View) {
        val activeTrip = arguments?.getParcelable<Parcelable>("activeTrip") as? SytaViaUIModel ?: return
        // On a view rebuild the old processor's routes are cleared before it is dropped; a
        // processor never built is left alone.
        if (routeCacheDelegate.isInitialized()) {
            routeCache.onRoutesCleared()
            routeCacheDelegate.reset()
        }
        // Reset after the route cache so its next value wraps the new processor, not the dropped
        // one.
        if (locationMarkerCache.isInitialized()) {
            locationMarkerCache.reset()
        }
        binding.mapView.apply {
            map.setTiltGesturesEnabled(false)
            setPinMarkersIcon(mapMarkerProvider.createPinMarkerIcon(context))
            setLocationMarkerIcon(mapMarkerProvider.createLocationMarkerIcon(context))
        }
        // With a next trip, its panel takes the top card's place and the map's focus area is
        // pushed down past both.
        if (activeTrip.nextTrip != null) {
            childFragmentManager.commit {
                replace<NextTripFragment>(
                    R.id.nextTripFrameLayout,
                    args = bundleOf("activeTrip" to activeTrip.nextTrip),
                )

                // These run while the transaction is being built, not when it executes; INVISIBLE
                // keeps the top card's space in the layout.
                binding.nextTripFrameLayout.isVisible = true
                binding.topCard.root.visibility = View.INVISIBLE
            }
            with(binding) {
                val tripInfoHeight = topCard.root.measureHeight()
                // Top inset is the next trip plus trip info, e.g. 120 + 200 = 320 px. Bottom inset is
                // the trip actions height.
                val nextTripContainerHeight = nextTripFrameLayout.measureHeight() + tripInfoHeight
                mapView.animateFocusRect(nextTripContainerHeight, bottomCard.root.measureHeight())
            }
        }


        binding.centerCard.button.setOnSingleClickListener {
            showFragment(SearchQueryFragment(), "MAP_SEARCH_QUERY")
        }

        binding.nextTripSwitch.setOnCheckedChangeListener { button, isChecked ->
            OfferAcceptanceListener(this).onCheckedChanged(button, isChecked)
        }

        binding.bottomCard.cancelButton.setOnSingleClickListener {
            openSysaVia()
        }

        binding.layoutSysaVia.root.setOnSingleClickListener {
            openSysaVia()
        }

        binding.bottomCard.confirmButton.setOnSingleClickListener {
            EndTripClickAction(this, activeTrip).invoke(it)
        }

        binding.actionButton.setOnSingleClickListener {
            viewModel.checkAndOpenRoute(true)
        }

        // Opened from a chat notification: go straight to the conversation.
        if (arguments?.getBoolean("startChat", false) == true) {
            // Removed so a later rebuild of the view does not open the chat again.
            arguments?.remove("startChat")
            // Passes the top card button, the same view a tap on it would pass.
            OpenChatClickAction(this, activeTrip).invoke(binding.topCard.actionButton)
        }

        binding.topCard.actionButton.setOnSingleClickListener {
            OpenChatClickAction(this, activeTrip).invoke(it)
        }
        binding.topCard.actionButton.isVisible = activeTrip.messagingInfo.isEnabled
        binding.topCard.subtitleText.text = activeTrip.riderName
        // Keeps a count already held by the activity's view model; the trip's unread count is used
        // only while it is null.
        tripActivityViewModel.lastMessage = (
            tripActivityViewModel.lastMessage ?: activeTrip.messagingInfo.unreadCount
        )
        with(viewModel) {
            // The observer in bindObservers turns this into the switch's checked state, with null
            // as unchecked.
            isDataLoadingLive.value = activeTrip.acceptNextTrip
            availabilityMessageLive.value = activeTrip.startAddress
            // targetLocation lives in the fragment-scoped ViewModel, so the route is requested
            // once per ViewModel, not on every view rebuild. The route observers receive the
            // latest value again when they re-attach.
            if (targetLocation == null) {
                // Without a destination location no route is requested and targetLocation stays
                // null, so the next setupViews tries again.
                val destinationLatLon = activeTrip.destination?.location
                if (destinationLatLon != null) {
                    val destinationAddress = activeTrip.destination?.address
                    val nextTripLatLon = activeTrip.nextTrip?.location

                    // Set before drawTripRoute's coroutine starts, so a rebuild in the meantime
                    // does not request twice; with a next trip, that coroutine later replaces it
                    // with the next trip's location.
                    targetLocation = destinationLatLon
                    drawTripRoute(
                        myDestination = destinationLatLon,
                        destinationAddress = "ActiveTrip",
                        nextTripAddress = nextTripLatLon,
                        startToAlarmDestination = destinationAddress
                    )
                }
            }
        }

        yandexEventTracker.screenTrackingDisplayName = "SytaVia"
        if (activeTrip.showExternalNavigation) {
            viewModel.checkAndOpenRoute(false)
        }
    }

    val isFixedLayout: Boolean = true

    override fun onStart() {
        super.onStart()

        // MapKit is started before the map view, and in onStop stopped after it.
        with(MapKitFactory.getInstance()) {
            onStart()
        }

        binding.mapView.onStart()

        // Registered on each start; a new listener for the same key replaces the earlier one, so
        // results are not handled twice.
        setFragmentResultListener("MAP_SEARCH_RESULT") { _, bundle ->
            UpdateDestinationAction(this@SytaViaFragment).invoke("MAP_SEARCH_RESULT", bundle)
        }
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    fun hasBackNavigation(): Boolean = true

    @Suppress("DEPRECATION")
    override fun bindObservers() {
        super.bindObservers()
        // Same guard as setupViews: without a trip only the base class observers are bound.
        if ((arguments?.getParcelable<Parcelable>("activeTrip") as? SytaViaUIModel) == null) return

        viewModel.dialogManager.attach(activity)
        viewModel.overlayManager.attach(activity)

        snackBarProvider.observeLiveData(activity, viewModel.tripEventsLive)

        // The event's value is ignored; any sheet visibility event clears the drawn routes.
        viewModel.isSheetVisibleLive.observe(viewLifecycleOwner, EventObserver {
            routeCache.onRoutesCleared()
        })

        viewModel.selectedTabIndexLive.observe(viewLifecycleOwner) {
            routeCache.onRouteIndexChanged(it)
        }

        viewModel.addressUpdateLive.observe(viewLifecycleOwner) {
            // Reading value creates the marker request, and with it the route processor, on first
            // use.
            locationMarkerCache.value.updateLocationThrottled(it.first, it.second)
        }

        viewModel.isDataLoadingLive.observe(viewLifecycleOwner) {
            binding.nextTripSwitch.isChecked = it == true
        }

        // Fires for each Triple that drawTripRoute posts when a next trip exists.
        viewModel.routeResultLive.observe(
            viewLifecycleOwner,
            EventObserver { requestTripRoute(it) }
        )

        viewModel.pendingDestinationLive.observe(viewLifecycleOwner, EventObserver {
            // The "activeTrip" pin moves to the location on pendingDestinationLive, which
            // drawTripRoute fills with the next trip's location.
            binding.mapView.updatePinMarker("activeTrip", it, mapMarkerProvider.createPinMarkerIcon(binding.mapView.context))
        })

        // This is tied to the fragment rather than its view, so it keeps receiving while the view
        // is destroyed. The same applies to the observer below that uses this.
        viewModel.isPanelExpandedLive.observe(
            this,
            EventObserver { expandMap(it) }
        )

        viewModel.locationAddressLive.observe(
            viewLifecycleOwner,
            { locationMarkerCache.value.setTripLocation(it.first, it.second) }
        )

        viewModel.isFollowingUserLive.observe(viewLifecycleOwner) {
            // Shown whenever the map is not following the user, including a null value.
            binding.followButton.isVisible = it != true
        }

        tripActivityViewModel.nextTripCancelledEvent.observe(
            this,
            EventObserver { onNextTripCancelled() }
        )

        // The "nextTrip" pin follows destinationUpdateLive, which drawTripRoute posts with
        // myDestination; onNextTripCancelled passes null for the same key.
        viewModel.destinationUpdateLive.observe(
            viewLifecycleOwner,
            EventObserver { binding.mapView.updatePinMarker("nextTrip", it, mapMarkerProvider.createPinMarkerIcon(binding.mapView.context)) }
        )
    }

    /** Opens the live-support web chat; the screen name tells support whether map navigation is on. */
    private fun openSysaVia() {
        // A null value counts as navigation off.
        val screenName = if (viewModel.isNavigationActiveLive.value == true) {
            getString(R.string.live_support_screen_name_ongoing_with_map)
        } else {
            getString(R.string.live_support_screen_name_ongoing_without_map)
        }
        showFragment(SysaViaWebViewFragment(), "SysaViaWebViewFragment", bundleOf("argFromScreenName" to screenName), false)
    }

    /**
     * first is the next trip, second the active trip and third the event source: the route runs
     * from the current marker location to the active trip, then to the next trip.
     */
    private fun requestTripRoute(route: Triple<LatLon, LatLon, String>) {
        // The request pairs the processor with the location marker, whose current location is the
        // route's start.
        val request = locationMarkerCache.value
        // Order is start, active trip, next trip, then source: Triple(next, dest, "ActiveTrip")
        // gives marker location, then dest, then next.
        request.processor.requestRouteBetween(request.location.toLocationModel(), route.second, route.first, route.third)
    }

    /** Expanded, the map container is one and a half times its parent's height; otherwise the parent's. */
    private fun expandMap(expanded: Boolean) {
        // A parent that is not a ViewGroup leaves the height as it is.
        val parent = binding.mapContainer.parent as? ViewGroup ?: return
        // Integer division rounds the half down: a parent of 801 px gives 400 + 801 = 1201 px
        // expanded, 801 px collapsed.
        val height = parent.height
        binding.mapContainer.layoutParams.height = if (expanded) height / 2 + height else height
        binding.mapContainer.requestLayout()
    }

    /** The next trip was cancelled: the screen goes back to showing the one trip. */
    @Suppress("DEPRECATION")
    private fun onNextTripCancelled() {
        // The next-trip fragment is removed even when the arguments hold no trip.
        childFragmentManager.findFragmentById(R.id.nextTripFrameLayout)?.let { childFragmentManager.commit { remove(it) } }
        val activeTrip = arguments?.getParcelable<Parcelable>("activeTrip") as? SytaViaUIModel ?: return
        activeTrip.clearNextTrip()
        // Written back, so the arguments hold the trip without its next trip.
        arguments?.putParcelable("activeTrip", activeTrip)
        // The next-trip panel hides and the top card shows again, undoing setupViews' next-trip
        // branch.
        binding.nextTripFrameLayout.isVisible = false
        binding.topCard.root.isVisible = true
        binding.nextTripSwitchCardView.isVisible = true
        // Setting the switch checked fires its change listener when the state actually changes.
        binding.nextTripSwitch.isChecked = true
        binding.mapView.updatePinMarker("nextTrip", null, mapMarkerProvider.createPinMarkerIcon(binding.mapView.context))
        // The focus area now uses only the top card's height, where setupViews added the next-trip
        // panel's.
        binding.mapView.animateFocusRect(binding.topCard.root.measureHeight(), binding.bottomCard.root.measureHeight())
    }
}
