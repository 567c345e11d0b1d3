package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import analytics.YandexEventTracker
import app.binding.TripMapBinding
import app.location2.LatLon
import app.map.MapDependencyFactory
import app.ui.callbacks.ChatFragment
import app.pelnelin.callbacks.ViewStateHandler
import clicks.EvneVoClickAction
import clicks.TripCancelClickAction
import clicks.TripDetailClickAction
import android.content.Context
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.extensions.drawableToBitmap
import app.extensions.postSuccess
import app.extensions.setOnSingleClickListener
import app.sytavia.SytaViaFragment
import app.pelnelin.callbacks.ClickActionHandler
import widget.map.MapIcon
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.widget.map.yandex.YandexMapView
import com.yandex.mapkit.MapKitFactory
import events.EventObserver
import javax.inject.Inject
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
            doOnLayout { viewModel.mapReadyEvent.postSuccess(true) }
        }
        viewModel.setTrip(trip)
        yandexEventTracker.screenTrackingDisplayName = "EvneVo"

        binding.bottomCard.actionButton.setOnSingleClickListener(TripDetailClickAction(1, this, trip) as (View) -> Any?)
        binding.cancelTripButton.setOnSingleClickListener(TripCancelClickAction(1, this, trip) as (View) -> Any?)
        binding.chatButton.setOnSingleClickListener(EvneVoClickAction(trip, this, 1) as (View) -> Any?)
        // The live-support panel shows when the remote config offers live support.
        ViewStateHandler(this, 4).invoke(viewModel.options.remoteConfigFlags.sysaViaAvailable)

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
        viewModel.notifier.observeOn(activity)

        viewModel.callLocation.observe(viewLifecycleOwner) { location ->
            if (location != null) binding.mapView.updatePinMarker("CALL_LOCATION", location, mapMarkerProvider.createPinMarkerIcon(binding.mapView.context))
        }
        viewModel.liveLocation.observe(viewLifecycleOwner, EventObserver { location ->
            val context = binding.mapView.context
            binding.mapView.updatePinMarker("LIVE_LOCATION", location, MapIcon(context.drawableToBitmap(R.drawable.pre_trip_map_live_pin), 1.0f))
        })
        viewModel.lastLocationUpdate.observe(viewLifecycleOwner) { update ->
            if (update != null) mapController.value.showLocation(update.first, update.second)
        }
        viewModel.locationSharedEvent.observe(viewLifecycleOwner, EventObserver {
            mapController.value.moveToLocation(it, "LocationShared")
        })
        viewModel.pelneLinStatusChecked.observe(viewLifecycleOwner, EventObserver {
            showPelneLinButton(it)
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
        viewModel.sytaVia.observe(viewLifecycleOwner, EventObserver { showFragment(SytaViaFragment(), "TRIP_ONGOING", bundleOf("activeTrip" to it), true) })
    }

    /**
     * The card payment (soft POS) button shows once the POS is ready; it opens the payment for
     * this trip's pickup.
     */
    private fun showPelneLinButton(ready: Boolean) {
        binding.fab.visibility = if (ready) View.VISIBLE else View.GONE
        binding.fab.setOnSingleClickListener(ClickActionHandler(this, 9))
    }

    fun openChat(tripId: String) {
        showFragment(ChatFragment(), "CHAT", bundleOf("tripId" to tripId), false)
    }

    /** The injected fields come from the fragment component (app.di2.FragmentInjector) once attached. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::mapMarkerProvider.isInitialized) {
            (FragmentComponentManager(this).generatedComponent() as EvneVoFragmentInjector).injectMapScreen(this)
        }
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
