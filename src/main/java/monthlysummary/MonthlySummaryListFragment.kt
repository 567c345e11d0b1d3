/*
 * Shows the monthly summary list as Compose content inside a data-binding layout and opens a
 * summary detail fragment by id. The fragment injects itself through its fragment component in
 * onAttach, which comes before onStart, where appConnect is used for screen tracking. Data loading
 * starts in setupViews through the view model's execute with a coroutine, a collector and an error
 * handler. A detail can be opened in two ways: from a monthlySummaryId argument, which is used
 * once, or from OpenMonthlySummaryDetail events collected while the view is started.
 */
package monthlysummary

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import app.summary.MonthlySummaryListFragmentInjector
import app.viewmodel.ViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.bundle.BundleExtensions
import app.extensions.execute
import app.monthlysummary.ui.MonthlySummaryDetailFragment
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.R
import app.binding.ComposeBinding2
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseBindingFragment
import ui.theme.AppTheme

/**
 * A fragment that shows monthly summary list of user.
 */
class MonthlySummaryListFragment :
    BaseBindingFragment<MonthlySummaryListViewModel, ComposeBinding2>(), AppConnectScreen, GeneratedComponentManager<Any> {

    // Injection as the Hilt fragment bases do it: the fragment component injects the fields and
    // supplies the view-model factory.
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The viewModels() delegate resolves the view model through this factory, which is built from
     * this fragment and the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        // Injection runs after super.onAttach; reading appConnect before this point throws
        // UninitializedPropertyAccessException, since it is lateinit.
        super.onAttach(context)
        (generatedComponent() as MonthlySummaryListFragmentInjector).injectWalletScreen(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_monthly_summary_list

    override val viewModel: MonthlySummaryListViewModel by viewModels()

    @Inject
    lateinit var appConnect: AppConnect

    override fun getViewLabel(): String =
        getString(com.lorvonix.resources.R.string.total_trip_title)

    val screenName: String
        get() = "MONTHLY_SUMMARY_LIST"

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflates the same layout that getLayoutId returns and stores it in the base binding
        // property; container casts its root, so the layout's root must be a LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_monthly_summary_list, container, false)
        val rootView = binding.root
        binding.composeView.setContent {
            AppTheme {
                MonthlySummaryList(viewModel = viewModel)
            }
        }
        return rootView
    }

    override val container: LinearLayout get() = binding.root as LinearLayout

    override fun setupViews(view: View) {
        // Replaces the base setupViews without calling super, so loadData is not called here and
        // loading runs through execute instead.
        viewModel.execute(
            GetMonthlySummariesCoroutine(viewModel, null),
            GetMonthlySummariesCollector(viewModel, null),
            MonthlySummariesErrorHandler(viewModel, null),
        )

        // if an id was passed in the arguments, open the monthly summary detail page once
        if (arguments != null) {
            arguments?.getString("monthlySummaryId")?.let {
                openRevenueSummary(it)
                // Removing the key keeps a later setupViews, on a view recreated after returning
                // from the detail, from opening it again.
                arguments?.remove("monthlySummaryId")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with viewStopped in onStop, which uses the same class name and title, so the
        // start and stop attributes match.
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                MonthlySummaryListFragment::class.java.simpleName,
                getString(com.lorvonix.resources.R.string.total_trip_title),
            )
        )
    }

    override fun onStop() {
        super.onStop()
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                MonthlySummaryListFragment::class.java.simpleName,
                getString(com.lorvonix.resources.R.string.total_trip_title),
            )
        )
    }

    override fun bindObservers() {
        super.bindObservers()

        viewModel.overlayManager.bind(activity)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled when it
            // stops, so click events are handled only in that window.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.clickEventsFlow.collect {
                    when (it) {
                        is MonthlySummaryEvent.OpenMonthlySummaryDetail -> openRevenueSummary(
                            it.id
                        )
                    }
                }
            }
        }
    }

    /**
     * Passes the id to the detail fragment under the key monthlySummaryId, then shows it with
     * isPush false, no animation and the back-stack tag REVENUE_SUMMARY.
     */
    fun openRevenueSummary(id: String) {
        val bundle = BundleExtensions.createBundle()
        bundle.putString("monthlySummaryId", id)
        val fragment = MonthlySummaryDetailFragment()
        fragment.arguments = bundle

        showFragment(
            destination = fragment,
            isPush = false,
            animation = null,
            backStackTag = "REVENUE_SUMMARY"
        )
    }
}
