/*
 * Shows the vehicle information form and connects it to VehicleInfoViewModel. setupViews attaches
 * click handlers to the next button and to the brand and model fields. It then starts loading the
 * saved vehicle and the brand list. bindObservers attaches the view model's overlay manager,
 * dialog manager and bottom sheets to the host activity. It also listens for the event that the
 * view model posts once the form is saved.
 */
package app.vehicleinfo.ui

import android.view.View
import androidx.fragment.app.Fragment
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

class VehicleInfoFragment : HiltVehicleInfoFragment<VehicleInfoViewModel, TextFieldFormBinding>() {

    val fragmentTag: String get() = "VEHICLE_INFO_FRAGMENT"

    override fun getLayoutId(): Int = R.layout.fragment_vehicle_info

    @Inject
    lateinit var bottomSheetFactory: BottomSheetFactory

    override val viewModel: VehicleInfoViewModel by viewModels()

    override fun setupViews(view: View) {
        binding.nextButton.setOnSingleClickListener(FragmentEventHandler(6, this))
        binding.vehicleBrandInputLayout.setOnSingleClickListener(FragmentActionHandler3(this, 7))
        binding.vehicleModelInputLayout.setOnSingleClickListener(FragmentEventDispatcher(this, 6))

        // The two loads are not ordered, and whichever finishes second finds the saved brand in
        // the brand list and fetches that brand's models.
        viewModel.getCandidateVehicleInfo()
        viewModel.getVehicleBrandList()
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.overlayManager.attach(activity)
        viewModel.dialogManager.attach(activity)
        viewModel.bottomSheetEvent.value.show(activity, bottomSheetFactory)
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver<Boolean> { ActionHandler(9, this).invoke(it) })
    }

    /** Shows the next step of the form over this one, under [fragmentTag] on the back stack. */
    fun showChildFragment(childFragment: Fragment, fragmentTag: String) {
        showFragment(childFragment, fragmentTag)
    }

}
