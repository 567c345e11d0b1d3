/*
 * Shows a list of verification steps with try-again and close buttons, and relays what the steps
 * view model reports to the activity-wide profile view model. The fragment-scoped steps view model
 * is the single source: the base class reaches it through the overridden viewModel property.
 * Observers bound to the view lifecycle forward steps to the adapter and pass loading, messages,
 * navigation and driver id upward.
 */
package com.lorvonix.ui.account.verifyprofile.verifyfailed

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ProfileBase
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lorvonix.R
import events.EventObserver
import app.extensions.setOnSingleClickListener
import ui.injection.VerifyProfileViewModel
import app.verifyprofile.base.HiltFragmentBase
import app.verifyprofile.base.VerificationStepAdapter
import app.verifyprofile.base.VerificationStepsViewModel

@Instrumented
class VerificationStepsFragment : HiltFragmentBase<VerificationStepsViewModel, ProfileBase>(), AppConnectScreen {

    override fun getLayoutId() = R.layout.fragment_verification_steps

    /**
     * Scoped to this fragment, so its step state lasts only as long as this fragment.
     */
    private val verificationViewModel: VerificationStepsViewModel by viewModels()

    /**
     * Scoped to the host activity, so loading, messages, navigation and driver id raised here
     * reach state the activity owns.
     */
    val verifyProfileViewModel: VerifyProfileViewModel by activityViewModels()

    /**
     * Created lazily on first access in setupViews, then the same adapter receives every later
     * list submission.
     */
    val stepsAdapter: VerificationStepAdapter by lazy { VerificationStepAdapter() }

    override fun getViewLabel(): String {
        return getString(R.string.driver_journey_drive_with_us)
    }

    fun getScreenName(): String {
        return "VerifyFailedFragment"
    }

    override fun setupViews(view: View) {
        binding.recyclerView.adapter = stepsAdapter
        binding.tryAgainButton.setOnSingleClickListener { viewModel.onTryAgainClick() }
        // Finishes the whole host activity rather than only leaving this fragment.
        binding.closeButton.setOnSingleClickListener { requireActivity().finish() }
    }

    override fun bindObservers() {
        // Keeps the observers the base class registers before adding this screen's own.
        super.bindObservers()
        viewModel.steps.observe(viewLifecycleOwner, EventObserver { stepsAdapter.submitList(it) })
        viewModel.loading.observe(viewLifecycleOwner, EventObserver { verifyProfileViewModel.setLoading(it) })
        // A true value disables retry, for example lastTry true gives isEnabled false.
        viewModel.lastTry.observe(viewLifecycleOwner, EventObserver { binding.tryAgainButton.isEnabled = !it })
        viewModel.messageState.observe(viewLifecycleOwner, EventObserver { verifyProfileViewModel.showMessage(it) })
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { verifyProfileViewModel.navigate(it) })
        viewModel.driverIdState.observe(viewLifecycleOwner, EventObserver { verifyProfileViewModel.setDriverId(it) })
    }

    /**
     * Returns the fragment-scoped instance, so the click handler and observers above all use that
     * object.
     */
    override val viewModel: VerificationStepsViewModel get() = verificationViewModel
}
