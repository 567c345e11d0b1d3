/*
 * Shows the region-choice screen: a Yandex map, a bottom sheet holding the region list, and a
 * warning panel for the tooltip. setupViews wires the views first, then observers and click
 * listeners, then loads all regions and moves the camera to the last known location. The view
 * model sends state back through LiveData events and flows. The fragment turns those into map
 * drawing, toasts, back navigation and changes to the panel. mapItems and the map's objects are
 * cleared together, so the fragment's record of drawn regions matches what is on the map.
 */
package mirinia

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvonix.R
import com.yandex.mapkit.MapKitFactory
import app.binding.MapScreenBinding
import com.lorvonix.data.exception.UnavailableNetworkException
import com.yandex.mapkit.map.MapObjectCollection
import events.EventObserver
import app.extensions.execute
import kotlinx.coroutines.launch

class MiriNiaFragment :
    HiltBaseScreenFragment<MiriNiaViewModel, MapScreenBinding>() {

    fun getScreenName() = "MiriNiaFragment"
    override val viewModel: MiriNiaViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.fragment_region_choice
    /**
     * Lazy, so it is only built the first time setupViews reaches initView. Every selection in the
     * list goes to viewModel.onRegionSelected.
     */
    private val adapter: MiriNiaAdapter by lazy { MiriNiaAdapter { viewModel.onRegionSelected(it) } }
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Keeps insertion order. Items are keyed by a string, and the map is emptied whenever clearMap
     * fires.
     */
    val mapItems: LinkedHashMap<String, MiriNiaMapItem> = LinkedHashMap()
    /**
     * The first access adds a new child collection to the map's objects, so binding must already
     * exist when it is first read.
     */
    @JvmField val markerFactory: Lazy<MapObjectCollection> = lazy {
        binding.map.map.mapObjects.addCollection()
    }

    override fun setupViews(view: View) {
        initView()
        setupObservers()
        binding.btnFloatingLocationPermission.setOnClickListener { viewModel.moveToUserLocation() }
        binding.actionButton.setOnClickListener(ZoneStatusClickListener(this))
        binding.titleText.setOnClickListener { viewModel.showZonesToolTip() }
        with(viewModel) {
            // On success, the regions are handled before getUserRegion runs. A missing network
            // shows an alert built from the exception's string resource. Any other failure goes to
            // the generic failure handler.
            execute(
                { getAllRegionsUseCase(Unit) },
                {
                    GetAllRegionsSuccessHandler(this)(it)
                    getUserRegion()
                },
                {
                    val errorMessage = it.error.message
                    if (it.error is UnavailableNetworkException)
                        showNetworkDisabledAlert(null, context.getString(it.error.messageResId))
                    else
                        GetAllRegionsFailureHandler(this)(it)
                },
            )
        }
        with(viewModel) {
            viewModelScope.launch {
                // If fine location is not granted, the coroutine returns early and the camera
                // stays where it is. A null last location also leaves the camera unmoved.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return@launch
                }

                val lastKnownLocation = getLastKnownLocation()
                if (lastKnownLocation != null) {
                    updateCameraPosition(lastKnownLocation)
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Both the MapKit factory and the MapView must get start and stop in step with the
        // fragment, or the map will not render or release its resources.
        MapKitFactory.getInstance().onStart()
        binding.map.onStart()
    }

    override fun onStop() {
        super.onStop()
        MapKitFactory.getInstance().onStop()
        binding.map.onStop()

    }

    private fun initView() {
        with(binding) {
            // Reads bottomSheetBehavior, which is only assigned once the root's posted runnable
            // below has run. Collapsed becomes expanded, expanded becomes collapsed, and any other
            // state (dragging, settling, hidden) collapses.
            bottomSheet.titleView.setOnClickListener {
                bottomSheetBehavior.state = when (bottomSheetBehavior.state) {
                    BottomSheetBehavior.STATE_COLLAPSED -> BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.STATE_EXPANDED -> BottomSheetBehavior.STATE_COLLAPSED
                    else -> BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            (bottomSheet.titleView as TextView).text = getString(R.string.choose_region)
            recycler.adapter = adapter

            with(map.map) {
                setTiltGesturesEnabled(false)
            }

            // Camera events drive the tooltip until HideToolTip sets this listener to null.
            map.cameraListener = MapEventListener(this@MiriNiaFragment)

            // Posted, so the behavior is looked up from the bottom-sheet view only after the root
            // has been laid out.
            root.post {
                bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root)
            }

            viewModel.dialogManager.attach(activity)
            viewModel.overlayManager.attach(activity)
        }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so
            // the button is never touched while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collect {
                    if (it) {
                         binding.actionButton.isEnabled = true
                         binding.actionButton.alpha = 1f
                    } else {
                         binding.actionButton.isEnabled = false
                         binding.actionButton.alpha = 0.5f
                    }
                }
            }
        }
        viewModel.zones.observe(viewLifecycleOwner, EventObserver { MapAndTripCallback(this, 0).invoke(it) })
        viewModel.miriNia.observe(viewLifecycleOwner, EventObserver { ViewUpdater(this, 0).invoke(it) })
        viewModel.message.observe(viewLifecycleOwner, EventObserver { FormActionCallback(this, 0).invoke(it) })
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })
        // Removes every map object along with the fragment's record of the items, so both are
        // empty together.
        viewModel.clearMap.observe(viewLifecycleOwner, EventObserver {
            binding.map.map.mapObjects.clear()
            mapItems.clear()
        })
        viewModel.navigateBack.observe(viewLifecycleOwner, EventObserver {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.toolTipState.collect {
                    // A closed tooltip also stops listening to camera moves
                    when (it) {
                        // Hides the panel but keeps the camera listener, so later gestures still
                        // reach MapEventListener.
                        ToolTipState.Initial -> {
                            binding.topWarningPanel.visibility = View.GONE
                        }

                        ToolTipState.HideToolTip -> {
                            binding.topWarningPanel.visibility = View.GONE
                            binding.map.cameraListener = null
                        }

                        ToolTipState.ShowToolTip -> {
                            binding.topWarningPanel.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
