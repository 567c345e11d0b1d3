package evnevo

import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import analytics.YandexEventTracker
import app.binding.TripMapBinding
import app.callbacks.ActionHandler
import app.location2.LatLon
import app.map.MapDependencyFactory
import app.ui.callbacks.ChatFragment
import app.ui.callbacks.FragmentActionDispatcher
import app.ui.callbacks.ObserverDispatcher
import app.ui.callbacks.UiActionHandler
import app.ui.callbacks.ViewActionHandler2
import clicks.EvneVoClickAction
import clicks.TripCancelClickAction
import clicks.TripDetailClickAction
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.widget.map.yandex.YandexMapView
import com.yandex.mapkit.MapKitFactory
import events.EventObserver
import javax.inject.Inject
import mirinia.FragmentActionCallback
import mirinia.ViewUpdater
import app.feedback2.IconFactory as MapMarkerProvider
import ui.base2.ViewModelFragment
import widget.map.GridRenderParams

/**
 * Drive to the pickup point, wait for the rider and start the trip (tag "TRIP_EVNEVO"). The trip
 * comes as the "activeTrip" argument; the map, the cards and the buttons hand their events to
 * the shared handler classes.
 */
class EvneVoFragment : ViewModelFragment<EvneVoViewModel, TripMapBinding>() {

    @Inject
    lateinit var mapMarkerProvider: MapMarkerProvider

    @Inject
    lateinit var yandexEventTracker: YandexEventTracker

    override val viewModel: EvneVoViewModel by viewModels()

    val evneVoViewModel: EvneVoViewModel
        get() = viewModel

    fun viewModel(): EvneVoViewModel = viewModel

    /** Moves or marks the driver's location on this screen's map. */
    @JvmField
    val mapController: Lazy<MapController> = lazy { MapController(binding.mapView) }

    /** The map the pickup route is drawn on. */
    val routePolyline: Lazy<YandexMapView> = lazy { binding.mapView }

    /** Builds the route to the pickup point on first use; results go to the view model. */
    val routeProcessor = lazy(MapDependencyFactory(this, 3)::invoke)

    override fun getLayoutId(): Int = R.layout.fragment_pre_trip

    @Suppress("DEPRECATION")
    private fun activeTrip(): EvneVoUIModel? =
        arguments?.getParcelable<Parcelable>("activeTrip") as? EvneVoUIModel

    override fun setupViews(view: View) {
        // Without an "activeTrip" argument nothing is wired up; bindObservers makes the same check.
        val trip = activeTrip() ?: return
        binding.mapView.apply {
            map.setTiltGesturesEnabled(false)
            setPinMarkersIcon(mapMarkerProvider.createPinMarkerIcon(context))
            setLocationMarkerIcon(mapMarkerProvider.createLocationMarkerIcon(context))
            // The map counts as ready once it has been laid out.
            doOnLayout { ViewActionHandler2(this@EvneVoFragment, 6).invoke(it) }
        }
        viewModel.setTrip(trip)
        yandexEventTracker.screenTrackingDisplayName = "EvneVo"

        binding.bottomCard.actionButton.setOnClickListener { TripDetailClickAction(1, this, trip).invoke(it) }
        binding.cancelTripButton.setOnClickListener { TripCancelClickAction(1, this, trip).invoke(it) }
        binding.chatButton.setOnClickListener { EvneVoClickAction(trip, this, 1).invoke(it) }

        // Opened from a chat notification: go straight to the conversation.
        if (arguments?.getBoolean("startChat", false) == true) {
            arguments?.remove("startChat")
            openChat(trip.id)
        }
    }

    override fun bindObservers() {
        super.bindObservers()
        if (activeTrip() == null) return

        viewModel.dialogManager.attach(activity)

        viewModel.callLocation.observe(viewLifecycleOwner) { location ->
            if (location != null) FragmentActionCallback(this, 8).invoke(location)
        }
        viewModel.liveLocation.observe(viewLifecycleOwner, EventObserver { ViewUpdater(this, 6).invoke(it) })
        viewModel.lastLocationUpdate.observe(viewLifecycleOwner) { update ->
            if (update != null) ObserverDispatcher(this, 8).invoke(update)
        }
        viewModel.locationSharedEvent.observe(viewLifecycleOwner, EventObserver {
            FragmentActionDispatcher(8, this).invoke(Pair(it, "LocationShared"))
        })
        viewModel.pelneLinStatusChecked.observe(viewLifecycleOwner, EventObserver {
            UiActionHandler(this, 9).invoke(it)
        })
        viewModel.startButtonEnabled.observe(viewLifecycleOwner) {
            binding.bottomCard.actionButton.isEnabled = it == true
        }
        viewModel.openChatEvent.observe(viewLifecycleOwner, EventObserver { openChat(it) })
        viewModel.mapReadyEvent.observe(viewLifecycleOwner, EventObserver {
            // Once the map is laid out the route to the pickup point is requested.
            viewModel.checkPelneLinStatus()
            routeProcessor.value
        })
        viewModel.sytaVia.observe(viewLifecycleOwner, EventObserver { ActionHandler(this, 7).invoke(it) })
    }

    fun openChat(tripId: String) {
        showFragment(ChatFragment(), "CHAT", bundleOf("tripId" to tripId), false)
    }

    override fun onStart() {
        super.onStart()
        // MapKit is started before the map view and stopped after it in onStop.
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    /**
     * The driver's marker and the camera of this screen's map. The label names the source of the
     * location (e.g. "LocationUpdate").
     */
    class MapController(private val mapView: YandexMapView) {

        fun showLocation(location: LatLon, label: String) {
            mapView.setLocationMarker(location)
        }

        fun moveToLocation(location: LatLon, label: String) {
            mapView.setLocationMarker(location)
            mapView.applyCameraUpdate(GridRenderParams(location, 18f, true, location.bearing, emptyList(), false))
        }
    }
}
