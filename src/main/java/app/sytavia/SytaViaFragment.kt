package app.sytavia

import ui.main.MainViewModel
import ui.base2.ViewModelFragment
import com.lorvonix.ui.trip.ongoing.SytaViaViewModel
import android.os.Parcelable
import android.view.View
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
import databinding.FragmentOngoingTripBinding
import events.EventObserver
import extensions.heightWithMargins
import app.extensions.setOnSingleClickListener
import javax.inject.Inject
import main.MainViewModel
import widget.map.RouteRequest
import app.nexttrip.NextTripFragment
import app.feedback2.IconFactory as MapMarkerProvider
import providers.SnackBarProvider
import app.util.ResettableLazy
import app.preferences.LocalStorage

class SytaViaFragment : ViewModelFragment<SytaViaViewModel, FragmentOngoingTripBinding>(), AppConnectScreen {

    override fun getViewLabel(): String = getString(R.string.trip_id_message)

    // Both caches can be dropped and rebuilt when the views are set up again
    val routeCacheDelegate = ResettableLazy { RouteRequest<DrivingRoute, PolylineMapObject>(binding.mapView) }
    val locationMarkerCache = ResettableLazy { RouteRequest.LocationMarkerCache(binding.mapView) }

    val routeCache: RouteRequest<DrivingRoute, PolylineMapObject>
        get() = routeCacheDelegate.value

    @Inject
    lateinit var snackBarProvider: SnackBarProvider

    @Inject
    lateinit var localStorage: LocalStorage

    @Inject
    lateinit var mapMarkerProvider: MapMarkerProvider

    @Inject
    lateinit var yandexEventTracker: YandexEventTracker

    override val viewModel: SytaViaViewModel by viewModels()

    val mainViewModel: MainViewModel by activityViewModels()

    override fun getScreenName(): String = "TRIP_ONGOING"

    override fun getLayoutId(): Int = R.layout.fragment_ongoing_trip

    @Suppress("DEPRECATION")
    override fun setupViews(view: View) {
        // Without an "activeTrip" argument nothing is wired up; bindObservers makes the same
        // check.
        val activeTrip = arguments?.getParcelable<Parcelable>("activeTrip") as? SytaViaUIModel ?: return
        // Each cache reads binding.mapView when first used, so after the view is rebuilt it would
        // hold the old map view. The route cache is told its routes are cleared, then dropped, and
        // the next access builds one on the current view.
        if (routeCacheDelegate.isInitialized()) {
            routeCache.onRoutesCleared()
            routeCacheDelegate.reset()
        }
        if (locationMarkerCache.isInitialized()) {
            locationMarkerCache.reset()
        }
        binding.mapView.apply {
            map.setTiltGesturesEnabled(false)
            setPinMarkersIcon(mapMarkerProvider.createPinMarkerIcon(context))
            setLocationMarkerIcon(mapMarkerProvider.createLocationMarkerIcon(context))
        }
        // A trip info layout and zoom area for the next trip are only set up when one exists.
        if (activeTrip.nextTrip != null) {
            childFragmentManager.commit {
                replace<NextTripFragment>(
                    R.id.nextTripFrameLayout,
                    args = bundleOf("activeTrip" to activeTrip.nextTrip),
                )

                binding.nextTripFrameLayout.isVisible = true
                // INVISIBLE rather than GONE keeps the trip info in the layout, so its height
                // still counts below.
                binding.tripInfoLayout.root.visibility = View.INVISIBLE
            }
            with(binding) {
                val tripInfoHeight = tripInfoLayout.root.heightWithMargins()
                // Top inset is rider info plus trip info, e.g. 120 + 200 = 320 px. Bottom inset is
                // the trip actions height.
                val nextTripContainerHeight = riderInfoLayout.root.heightWithMargins() + tripInfoHeight
                mapView.setContainerSizeToZoom(nextTripContainerHeight, tripActionsLayout.root.heightWithMargins())
            }
        }


        binding.searchLayout.searchButton.setOnSingleClickListener {
            viewModel.onSearchClicked()
        }

        binding.updatePickupSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onUpdatePickupChanged(isChecked)
        }

        binding.tripActionsLayout.buttonSysaVia.setOnSingleClickListener {
            viewModel.onSysaViaClicked()
        }

        binding.sysaViaLayout.layoutSysaVia.setOnSingleClickListener {
            viewModel.onSysaViaClicked()
        }

        binding.tripActionsLayout.endTripButton.setOnSingleClickListener {
            viewModel.onEndTripClicked(activeTrip)
        }

        binding.openNavigationButton.setOnSingleClickListener {
            viewModel.showExternalMap(true)
        }

        // Each openChat emission opens chat for the trip this view was built with.
        viewModel.openChat.observe(viewLifecycleOwner) {
            viewModel.onOpenChat(activeTrip)
        }

        binding.riderInfoLayout.startChatLayout.setOnSingleClickListener {
            viewModel.onOpenChat(activeTrip)
        }
        binding.riderInfoLayout.chatLayoutGroup.isVisible = activeTrip.chatInfo.isChatAvailable
        binding.riderInfoLayout.tvRiderName.text = activeTrip.riderName
        // A pending count wins even when it is 0; the trip's own count is used only when it is
        // null.
        mainViewModel.updateUnreadMessageCount(
            mainViewModel.pendingUnreadMessageCount ?: activeTrip.chatInfo.unreadMessageCount
        )
        with(viewModel) {
            isUpdatePickupChecked.value = preferences.updatePickup.enabled
            tripStatusHolder.update(activeTrip.status)
            startAddress.value = activeTrip.startAddress
            isDestinationChangeable.value = activeTrip.isDestinationChangeable
            // currentDestination lives in the fragment-scoped ViewModel, so the route is requested
            // once per ViewModel, not on every view rebuild. The route observers receive the
            // latest value again when they re-attach.
            if (currentDestination == null) {
                val destinationLatLon = activeTrip.destination?.location
                if (destinationLatLon != null) {
                    val destinationAddress = activeTrip.destination?.address
                    val nextTripLatLon = activeTrip.nextTrip?.location

                    currentDestination = destinationLatLon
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
        // The navigation button passes true; opening from trip data passes false.
        if (activeTrip.isShowExternalNavigation) {
            viewModel.showExternalMap(false)
        }
    }

    override val isFixedLayout: Boolean = true

    override fun onStart() {
        super.onStart()

        // MapKit is started before the map view and stopped after it in onStop.
        with(MapKitFactory.getInstance()) {
            onStart()
        }

        binding.mapView.onStart()

        // This runs on every onStart. A later listener for the same key replaces the earlier one,
        // so results are not delivered twice.
        setFragmentResultListener("MAP_SEARCH_RESULT") { _, bundle ->
            viewModel.onMapSearchResult(bundle)
        }
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun hasBackNavigation(): Boolean = true

    @Suppress("DEPRECATION")
    override fun bindObservers() {
        super.bindObservers()
        // Observers are only bound when setupViews also found a trip.
        if ((arguments?.getParcelable<Parcelable>("activeTrip") as? SytaViaUIModel) == null) return

        viewModel.dialogManager.attach(activity)
        viewModel.progressManager.attach(activity)

        snackBarProvider.bind(activity, viewModel.errorBody)

        // A failed route update removes the drawn routes.
        viewModel.updateRouteErrorManager.observe(viewLifecycleOwner) {
            routeCache.onRoutesCleared()
        }

        viewModel.messageErrorManager.observe(viewLifecycleOwner) {
            binding.riderInfoLayout.startChatLayout.isEnabled = it
        }

        viewModel.trips.observe(viewLifecycleOwner) {
            routeCache.drawRoutes(it)
        }

        viewModel.currentLocation.observe(viewLifecycleOwner) {
            binding.mapView.moveCamera(it)
        }

        viewModel.tripCallback.observe(viewLifecycleOwner) {
            binding.tripActionsLayout.endTripButton.isEnabled = it
        }

        viewModel.navigateTrip.observe(
            viewLifecycleOwner,
            EventObserver { viewModel.onNavigateTrip(it) }
        )

        viewModel.tripRoute.observe(viewLifecycleOwner) {
            routeCache.drawRoutes(it)
        }

        // This is tied to the fragment rather than its view, so it keeps receiving while the view
        // is destroyed. The same applies to the two observers below that use this.
        viewModel.showPromotions.observe(
            this,
            EventObserver { viewModel.onShowPromotions(it) }
        )

        viewModel.reverseGeocode.observe(
            this,
            EventObserver { viewModel.onReverseGeocode(it) }
        )

        viewModel.openTripAlarm.observe(viewLifecycleOwner) {
            binding.searchLayout.searchButton.isEnabled = it
        }

        mainViewModel.tripState.observe(
            this,
            EventObserver { viewModel.onTripStateChanged(it) }
        )

        viewModel.navigateWizard.observe(
            viewLifecycleOwner,
            EventObserver { viewModel.onNavigateWizard(it) }
        )

        mainViewModel.showConfirmDialog.observe(
            viewLifecycleOwner,
            EventObserver { viewModel.onConfirmDialog(it) }
        )

        mainViewModel.updatePickupLocation.observe(viewLifecycleOwner) {
            binding.mapView.moveCamera(it)
        }

        viewModel.updatePickupDetailsUi.observe(
            viewLifecycleOwner,
            EventObserver { viewModel.onUpdatePickupDetails(it) }
        )
    }
}
