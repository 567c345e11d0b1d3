package app.vehicleinfo.ui

import app.base.BaseFragment
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.TextFieldFormBinding
import app.dispatch.ActionHandler
import app.dispatch.FragmentEventDispatcher
import app.extensions.setOnSingleClickListener
import app.picker.BottomSheetFactory
import app.ui.callbacks.FragmentActionHandler3
import app.ui.callbacks.FragmentEventHandler
import com.lorvonix.R
import events.EventObserver
import javax.inject.Inject

/**
 * Vehicle info form. Its data and its brand and model pickers come from VehicleInfoViewModel.
 */
class VehicleInfoFragment : BaseFragment<VehicleInfoViewModel, TextFieldFormBinding>() {

    override val fragmentTag: String get() = "VEHICLE_INFO_FRAGMENT"

    override val layoutId: Int get() = R.layout.vehicle_info_fragment

    /**
     * Passed to bottomSheetEvent.show so the view model's sheet configs become visible sheets.
     */
    @Inject
    lateinit var bottomSheetFactory: BottomSheetFactory

    override val viewModel: VehicleInfoViewModel by viewModels()

    override fun setupViews(view: View) {
        binding.nextButton.setOnSingleClickListener(FragmentEventHandler(6, this))
        binding.vehicleBrandInputLayout.setOnSingleClickListener(FragmentActionHandler3(this, 7))
        binding.vehicleModelInputLayout.setOnSingleClickListener(FragmentEventDispatcher(this, 6))

        // Both fetches run on every setupViews call, so a recreated view reloads the saved info
        // and the brand list.
        viewModel.getCandidateVehicleInfo()
        viewModel.getVehicleBrandList()
    }

    override fun onBindObservers() {
        super.onBindObservers()
        // Route, dialog and sheet events are shown against the host activity, not this fragment's
        // view.
        viewModel.routeEvents.showError(activity)
        viewModel.dialogManager.showError(activity)
        viewModel.bottomSheetEvent.show(activity, bottomSheetFactory)
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver(ActionHandler(9, this)))
    }

}
