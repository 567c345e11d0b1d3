/*
 * Hosts the subscription Compose screen inside a data-binding layout, sharing the fragment-scoped
 * view model with it. The subscription status is re-checked on setup, when the tab is shown again,
 * and after the cancel dialog closes either way. View-model events are collected while the view is
 * at least STARTED. They either open the cancel bottom sheet or, in one entry case, post a
 * fragment result and close.
 */
package app.subscription3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.ComposeFrameBinding
import cancel.reason.ui.CancelReasonsDialogFragment
import com.lorvonix.domain.model.uimodel.CancelSubscriptionReason
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import tabs.HostFragmentCompanion
import ui.theme.AppTheme

class SubscriptionFragment : BaseHiltFragment<SubscriptionViewModel, ComposeFrameBinding>() {
    
    override val viewModel: SubscriptionViewModel by viewModels()
    
    fun getScreenName(): String = 
        "SUBSCRIPTION"
    override fun getLayoutId(): Int = 
        R.layout.fragment_subscription
    fun getThemeResId(): Int? = 
        R.color.subscription_background

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, container, false, null)
        binding.composeView.setContent {
            AppTheme {
                SubscriptionScreen(viewModel)
            }
        }
        return binding.root
    }

    override fun setupViews(view: View) {
        viewModel.checkSubscription()
    }

    override fun bindObservers() {
        super.bindObservers()
        
        viewModel.overlayManager.bind(activity)
        
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view falls below STARTED and restarts
            // it on return. Events are therefore not handled while stopped, and each restart
            // creates a fresh collector.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.plansFlow.collect(SubscriptionEventCollector(this@SubscriptionFragment))
            }
        }
    }

    fun getType(): HostFragmentCompanion = HostFragmentCompanion.SUBSCRIPTION

    /** Called by the host when this tab is shown again. */
    fun onScreenResumed() {
        viewModel.checkSubscription()
    }

    fun showCancelSubscriptionDialog(cancelReasons: List<CancelSubscriptionReason>, planCode: String) {
        val dialog = CancelReasonsDialogFragment()
        val bundle = Bundle()
        // putParcelableArrayList takes an ArrayList, so the reasons are copied into one.
        bundle.putParcelableArrayList("ARG_CANCEL_REASONS", ArrayList(cancelReasons))
        bundle.putString("ARG_SUBSCRIPTION_PLAN_CODE", planCode)
        dialog.arguments = bundle
        // Dismissing the sheet and picking a reason both refresh the subscription state.
        dialog.onDismissed = { viewModel.checkSubscription() }
        dialog.onResultSelected = { viewModel.checkSubscription() }
        // The sheet uses the activity's fragment manager, so it is attached to the activity rather
        // than to this fragment.
        dialog.show(requireActivity().supportFragmentManager, "CancelSubscriptionBottomSheet")
    }

    private class SubscriptionEventCollector(
        private val fragment: SubscriptionFragment
    ) : FlowCollector<SubscriptionEvent2> {
        override suspend fun emit(value: SubscriptionEvent2) {
            when (value) {
                is SubscriptionEvent2.SubscriptionCancelDialog -> {
                    fragment.showCancelSubscriptionDialog(
                        value.reasons,
                        value.planCode
                    )
                }
                is SubscriptionEvent2.CancelDialogClosed -> {
                    // A missing arguments bundle or key gives null, which fails the comparison,
                    // and the event is then ignored.
                    if (fragment.arguments?.getString("openFrom") 
                        == "monthlySummaryDetail"
                    ) {
                        // The screen that opened this one receives subscriptionStarted=true under
                        // the SUBSCRIPTION key, and then this fragment closes.
                        fragment.setFragmentResult(
                            "SUBSCRIPTION",
                            bundleOf("subscriptionStarted" to true)
                        )
                        fragment.close()
                    }
                }
            }
        }
    }
}
