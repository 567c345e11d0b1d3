/*
 * Hosts the PelneLin registration screen on HiltCampaignFragment with a fragment-scoped
 * PelneLinRegistrationViewModel. setupViews wires the checkbox and add button to listeners that
 * receive this fragment, and logs one analytics event per call. bindObservers attaches the view
 * model's overlay and dialog managers to the current activity, then routes progress state and
 * events to handlers that are also built around this fragment.
 */
package ui.pelnelin.registration

import com.lorvonix.ui.pelnelin.registration.PelneLinRegistrationViewModel
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import app.binding.ListLayoutBaseBinding
import app.progress.UiLambdaHandler
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver
import legalinfo.ClickListener
import mirinia.SwitchingHandler

@AndroidEntryPoint
class PelneLinRegistrationFragment :
    HiltCampaignFragment<PelneLinRegistrationViewModel, ListLayoutBaseBinding>() {

    override val viewModel: PelneLinRegistrationViewModel by viewModels()

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_soft_pos_registration
    val screenName: String
        get() = "PelneLinRegistrationFragment"

    override fun setupViews(view: View) {

        binding.apply {
            checkBox.setOnCheckedChangeListener(AvailabilityCheckListener(this@PelneLinRegistrationFragment))
            addButton.setOnClickListener(ClickListener(1, this@PelneLinRegistrationFragment))
        }
        viewModel.logEvent("application_pelnelin_event")
    }

    override fun bindObservers() {
        // The base observers are registered first, before this screen adds its own.
        super.bindObservers()
        with(viewModel) {
            overlayManager.attach(activity)
            dialogManager.attach(activity)
        }
        // Observing with viewLifecycleOwner means LiveData drops these observers when the
        // fragment's view is destroyed, not when the fragment itself is destroyed.
        viewModel.progressState.observe(viewLifecycleOwner, UiLambdaHandler(this, 4)::invoke)
        viewModel.events.observe(
            viewLifecycleOwner,
            EventObserver(SwitchingHandler(this, 4)::invoke)
        )
    }
}
