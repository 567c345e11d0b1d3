/*
 * Hosts the monthly summary detail as a Compose screen inside a data-binding layout, themed with
 * the navigation bar's bottom inset. The view model drives navigation through its destinations
 * flow, which is collected only while the view is at least STARTED. NavBack goes through the
 * activity's back dispatcher, and NavSubscription opens SubscriptionFragment under the tag
 * "SUBSCRIPTION". onStart listens for a result under that same key, so a started subscription
 * makes the detail load again.
 */
package app.monthlysummary.ui

import app.ui.base.HiltBaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.ComposeBinding
import app.extensions.unboxIntOrZero
import app.subscription3.SubscriptionFragment
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ui.theme.AppTheme

@AndroidEntryPoint
class MonthlySummaryDetailFragment : HiltBaseFragment<MonthlySummaryDetailViewModel, ComposeBinding>(), AppConnectScreen {

    override val viewModel: MonthlySummaryDetailViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_monthly_summary_detail

    val screenName
        get() = "REVENUE_SUMMARY"

    /**
     * The label follows the view model's expanded flag, so it reflects isExpanded at the moment it
     * is read.
     */
    override fun getViewLabel(): String =
        if (viewModel.isExpanded) {
            getString(2132017729)
        } else {
            getString(2132017730)
        }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // Inflated without attaching to the container, and binding is assigned before setContent
        // because composeView is reached through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_monthly_summary_detail, container, false, null)
        val view = binding.root
        // The inset is read once, while the content first composes. It is null if the activity is
        // gone, the decor view has no root insets yet, or no navigation bar insets are present.
        binding.composeView.setContent {
            // Bottom inset of the navigation bars, when the window insets are available
            val navigationBarInset = activity?.window?.decorView
                ?.let { ViewCompat.getRootWindowInsets(it) }
                ?.getInsets(WindowInsetsCompat.Type.navigationBars())
                ?.bottom
            AppTheme(
                bottomInset = navigationBarInset.unboxIntOrZero(),
                content = ScreenContent(screen = this),
            )
        }

        return view
    }

    override fun setupViews(view: View) {

    }

    override fun bindObservers() {
        super.bindObservers()
        // Binds the overlay manager to the current activity before navigation collection starts;
        // activity may be null if the fragment is detached.
        viewModel.overlayManager.bind(activity)

        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops, so no navigation runs while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.destinations
                    .collect { navEvent ->
                        when (navEvent) {
                            NavEvent.NavBack -> activity?.onBackPressedDispatcher?.onBackPressed()
                            // The tag is the same key listened for in onStart, and openFrom tells
                            // the subscription screen it was opened from this detail.
                            NavEvent.NavSubscription -> showFragment(
                                SubscriptionFragment().apply {
                                    arguments = bundleOf(
                                        "openFrom" to "monthlySummaryDetail"
                                    )
                                },
                                "SUBSCRIPTION",
                                null,
                                false,
                            )
                        }
                    }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Registered on every start, and a new listener for the same key replaces the previous
        // one, so only one stays active.
        setFragmentResultListener(
            "SUBSCRIPTION",
            SubscriptionResultListener(screen = this),
        )
    }
}

/**
 * Result of the subscription screen opened from the detail: once a plan was started, the
 * detail is loaded again so it shows the subscribed state.
 */
internal class SubscriptionResultListener(
    private val screen: MonthlySummaryDetailFragment,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        // The request key is ignored, and a bundle without subscriptionStarted reads false and
        // changes nothing.
        if (result.getBoolean("subscriptionStarted")) {
            screen.viewModel.loadMonthlySummaryDetail()
        }
    }
}
