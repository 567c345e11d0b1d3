package app.home.viewmodel

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.HomeBinding
import app.home.model.HomeEvent
import kotlinx.coroutines.launch
import ui.aldavik.AldaVikListFragment
import ui.aldavik.detail.AldaVikDetailFragment
import app.chart.ActionHandlerLambda
import app.chart.ResultHandlerLambda
import app.clicks.StackCardAdapter
import app.dispatch.FragmentEventDispatcher
import app.dispatch.HostFragmentCallbackDispatcher
import app.location.GeoLocation
import app.map.YandexGridMap
import app.screen.ScreenCallback
import app.trip.TripManager
import app.ui.callbacks.ActionDispatcher
import app.ui.callbacks.ActionHandler
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.FragmentActionHandler2
import app.ui.callbacks.FragmentActionHandler3
import app.ui.callbacks.FragmentEventHandler
import app.ui.callbacks.MultiActionHandler
import app.ui.callbacks.StateCallbackHandler
import app.ui.callbacks.ViewActionHandler2
import app.ui.callbacks.ViewEventHandler
import bonus.flags.BonusFlag
import com.lorvonix.R
import com.valranix.appconnect.sdk.AppConnect
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver
import javax.inject.Inject
import ui.main.MainViewModel
import ui.ticker.TextTicker
import webview.WebViewFragment

/**
 * Home tab, the first screen after login: the map with the demand grid, the availability switch,
 * the announcement cards, the current monthly summary and the soft-POS entry.
 * Clicks and view model events are handed to the shared handler classes, which receive this
 * fragment and pick their branch by kind.
 */
@AndroidEntryPoint
class HomeFragment : ScreenFragmentBase<HomeViewModel, HomeBinding>() {

    @Inject
    lateinit var tripManager: TripManager

    @Inject
    lateinit var appConnect: AppConnect

    override val viewModel: HomeViewModel by viewModels()

    /**
     * The activity's view model; Java handlers read it through getValue().
     */
    @JvmField
    internal val loyaltyViewModel: Lazy<MainViewModel> = activityViewModels()

    /**
     * Set in setupViews, before the announcement list is observed.
     */
    lateinit var cardStackAdapter: StackCardAdapter

    /**
     * Status ticker of the home header; null until the view is set up.
     */
    @JvmField
    var lifecycleObserver: TextTicker? = null

    /**
     * Opens the verification flow; on return the verification state is read again.
     */
    @JvmField
    val verifyProfileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.checkVerificationNeeded()
        }

    /**
     * The grid layer is built on first use, once the map view exists.
     */
    private var gridMap: YandexGridMap? = null

    val deferredInitializer: Lazy<YandexGridMap> = object : Lazy<YandexGridMap> {
        override val value: YandexGridMap
            get() = gridMap ?: YandexGridMap(binding.mapView).also { gridMap = it }

        override fun isInitialized(): Boolean = gridMap != null
    }

    override fun onDestroyView() {
        gridMap = null
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    fun viewModel(): HomeViewModel = viewModel

    override fun setupViews(view: View) {
        super.setupViews(view)
        binding.composeView.setContent(homeScreenContentLambda(this))

        // Dismissing a card marks its announcement read; a click opens its detail.
        cardStackAdapter = StackCardAdapter(
            binding.cardStack,
            { id -> ActionHandlerLambda(this, 2).invoke(id) },
            { card -> ScreenCallback(this, 4).invoke(card) },
            { viewModel.hasAnnouncements.set(false) }
        )

        val ticker = TextTicker(binding.messageSwitcher, binding.messageSwitcher.parent as ViewGroup)
        lifecycleObserver = ticker
        viewLifecycleOwner.lifecycle.addObserver(ticker)

        // 1 recenters the map on the driver; 0 starts the region choice.
        binding.fab.setOnClickListener(ClickListener(this, 1))
        binding.iconImage.setOnClickListener(ClickListener(this, 0))
        binding.contentLayout.setOnClickListener(MonthlySummaryClickListener(this))
        binding.button.setOnClickListener(TypedClickListener(0, this))
        binding.locateImage.setOnClickListener { ResultHandlerLambda(this, 2).invoke(it) }
        binding.layoutRouteSelection.setOnClickListener(RetryClickListener(this))

        requireActivity().supportFragmentManager.setFragmentResultListener("AgreementFragment", this) { key, bundle -> ResultListener(this, 0).invoke(key, bundle) } // shown over the tabs
        requireActivity().supportFragmentManager.setFragmentResultListener("agreement_result", this) { key, bundle -> AgreementResultListener(this).invoke(key, bundle) }
        requireActivity().supportFragmentManager.setFragmentResultListener("OTP_VALIDATION", this) { key, bundle -> TabResultListener(0, this).invoke(key, bundle) }
        setFragmentResultListener("ROUTE_SELECTION") { key, bundle -> SmartRouteStatusListener(this).invoke(key, bundle) }
        setFragmentResultListener("KEY_REGION_CHOICE_TOAST_MESSAGE") { key, bundle -> ToastMessageListener(this).invoke(key, bundle) }
        setFragmentResultListener("EnlightenmentWebViewFragment") { key, bundle -> EnlightenmentPopupListener(this).invoke(key, bundle) }
        setFragmentResultListener("LOYALTY_ACHIEVEMENT") { key, bundle -> LoyaltyResultListener(this).invoke(key, bundle) }
    }

    override fun bindObservers() {
        super.bindObservers()
        with(viewModel) {
            dialogManager.attach(activity) // the view model's alerts (bio verification, session restore) show on the activity
            announcements.observe(viewLifecycleOwner) { ListObserver(this@HomeFragment, 0).invoke(it) }
            monthlySummary.observe(viewLifecycleOwner) { app.revenue2.ActionDispatcher(this@HomeFragment, 2).invoke(it) }
            logout.observe(viewLifecycleOwner, EventObserver { ActionDispatcher(3, this@HomeFragment).invoke(it) })
            smartRoute.observe(viewLifecycleOwner, EventObserver { ViewActionHandler2(this@HomeFragment, 1).invoke(it) })
            showMessage.observe(viewLifecycleOwner, EventObserver { ActionHandler(this@HomeFragment, 3).invoke(it) })
            showTaxPopUp.observe(viewLifecycleOwner, EventObserver { FragmentActionHandler3(this@HomeFragment, 3).invoke(it) })
            showMiriNia.observe(viewLifecycleOwner, EventObserver { StateCallbackHandler(this@HomeFragment, 3).invoke(it) })
            showPelneLin.observe(viewLifecycleOwner, EventObserver { MultiActionHandler(this@HomeFragment, 2).invoke(it) })
            openWebPage.observe(viewLifecycleOwner, EventObserver { ClickDispatcher(this@HomeFragment, 4).invoke(it) })
            openPosApplication.observe(viewLifecycleOwner, EventObserver { FragmentEventDispatcher(this@HomeFragment, 3).invoke(it) })
            incomingUpdate.observe(viewLifecycleOwner, EventObserver { HostFragmentCallbackDispatcher(this@HomeFragment, 2).invoke(it) })
            miriNiaEnabled.observe(viewLifecycleOwner, EventObserver { FragmentEventHandler(2, this@HomeFragment).invoke(it) })
            verificationPassed.observe(viewLifecycleOwner, EventObserver { ViewEventHandler(this@HomeFragment, 1).invoke(it) })
            openVerification.observe(viewLifecycleOwner, EventObserver { SwitchClickAction(viewModel, 0).invoke() })
            verificationStatus.observe(viewLifecycleOwner, EventObserver { app.ui.callbacks.FragmentActionDispatcher(2, this@HomeFragment).invoke(it) })
            gridList.observe(viewLifecycleOwner, EventObserver { HomeCallbackFunction(0, this@HomeFragment).invoke(listOf(it)) })
            otpTimespan.observe(viewLifecycleOwner, EventObserver { FragmentActionHandler2(1, this@HomeFragment).invoke(it) })
            openPosPayment.observe(viewLifecycleOwner, EventObserver { app.ui.common.CallbackHandler(this@HomeFragment, 2).invoke(it) })
            // The smart route entry shows while the offer preferences offer it, with the routes left today.
            smartRouteBadge.observe(viewLifecycleOwner) { badge ->
                binding.layoutRouteSelection.visibility = if (badge is app.home.state.SmartRouteBadgeState.Visible) View.VISIBLE else View.GONE
                binding.textRouteSelectionCount.visibility = if (badge is app.home.state.SmartRouteBadgeState.Visible && badge.hasRemaining) View.VISIBLE else View.GONE
                binding.textRouteSelectionCount.text = (badge as? app.home.state.SmartRouteBadgeState.Visible)?.remainingText
            }
            dialogFlagMutable.observe(viewLifecycleOwner, EventObserver { ResultHandlerLambda(this@HomeFragment, 2).invoke(it) })
            chooserMutable.observe(viewLifecycleOwner, EventObserver { app.ui.callbacks.UiEventHandler(this@HomeFragment, 2).invoke(it) })
            // The monthly-summary card opens that month's summary.
            campaignMessageMutable.observe(viewLifecycleOwner, EventObserver {
                navigate(app.monthlysummary.ui.MonthlySummaryDetailFragment(), "REVENUE_SUMMARY", bundleOf("monthlySummaryId" to it), false)
            })
        }
        // A campaign page of the dynamic toolbar opens its detail (after joining, when it offered that): no join flag, the
        // home toolbar joined it already.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.aldaVikJoinEventFlow.collect { event ->
                    if (event is HomeEvent.OpenCampaignDetail) navigate(AldaVikDetailFragment(), "TIERED_CAMPAIGN_DETAIL",
                        bundleOf(AldaVikListFragment.ARG_CAMPAIGN_ID to event.campaignId), false)
                }
            }
        }
    }

    /**
     * Opens a plain web page with the given url.
     */
    fun openWebView(url: String) {
        showFragment(WebViewFragment(), "WEBVIEW", bundleOf("url" to url))
    }

    /**
     * Opens [fragment] under [tag] over home, which stays below to take its result; as in
     * [navigateFragmentCoroutine], [isFragment] true opens nothing.
     */
    fun navigate(fragment: androidx.fragment.app.Fragment, tag: String, args: Bundle?, isFragment: Boolean) {
        lifecycleScope.launch { navigateFragmentCoroutine(isFragment, fragment, tag, args, true) }
    }

    /**
     * Shows [dialog] with [args] under [tag] on the child fragment manager.
     */
    fun showDialog(dialog: androidx.fragment.app.DialogFragment, tag: String, args: Bundle?, allowStateLoss: Boolean) {
        dialog.arguments = args
        if (allowStateLoss) {
            childFragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
        } else {
            dialog.show(childFragmentManager, tag)
        }
    }

    /**
     * Points the bonus flag at the drawn grid with the highest bonus that lies outside the visible
     * region ([HomeViewModel.findGridHint], with no distance limit); the flag is hidden when no grid
     * qualifies.
     */
    fun updateBonusBanner() {
        val map = deferredInitializer.value
        val location = viewModel.mapLocations.get()?.let { GeoLocation(it.latitude, it.longitude) }
        val region = binding.mapView.map.visibleRegion
        val hint = if (location == null) null else map.gridModels.orEmpty()
            .sortedByDescending { it.bonus }
            .firstNotNullOfOrNull { HomeViewModel.findGridHint(it, region, location, Int.MAX_VALUE) }
        val flag = hint?.let { BonusFlag(it.corner, it.text, it.location) }
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.GONE
        if (flag != null) {
            // Corners 0 and 2 are on the left, 1 and 3 on the right.
            val panel = if (flag.flag % 2 == 0) binding.leftPanel else binding.rightPanel
            panel.visibility = View.VISIBLE
            panel.setOnClickListener { RouteSelectionClickListener(this, flag).invoke(it) }
        }
    }
}
