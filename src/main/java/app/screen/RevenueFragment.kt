/*
 * Builds the revenue tab strip from RevenueViewModel.tabs and sends each chosen position through
 * selectRevenueTabEvent. The selectedTab observer passes that position to FragmentStateHolder to
 * switch the shown screen, and a second observer toggles the badge on the monthly summary tab.
 */
package app.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.TabsHeaderBinding
import app.extensions.postSuccess
import tabs.HostFragmentCompanion
import app.model.RevenueTabType
import app.state.FragmentStateHolder
import events.EventObserver

class RevenueFragment : HiltFragmentBase<RevenueViewModel, TabsHeaderBinding>() {
    override val viewModel: RevenueViewModel by viewModels()

    val stateHolder by lazy {
        FragmentStateHolder(this)
    }

    override fun getScreenTag(): String {
        return "MAIN_REVENUE"
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_revenue
    }

    override fun getStatusBarColor(): Int? {
        return R.color.clr_hb_auth_screens
    }

    override fun setupTabs(view: View) {
        val fromMonthlySummary = arguments?.getBoolean("openMonthlySummary") ?: false

        // Removing the flag after reading it keeps a later setupTabs on the same arguments from
        // forcing the monthly summary tab again.
        if (fromMonthlySummary) {
            arguments?.remove("openMonthlySummary")
        }

        // Start on the monthly summary tab only when it was requested and exists
        var selectedTab =
            viewModel.tabs.indexOfFirst { indexedItem -> indexedItem.item == RevenueTabType.MONTHLY_SUMMARY }
        // With all four tabs and the flag set, selectedTab stays 3; without the flag, or when
        // indexOfFirst gives -1, the first tab is used.
        if (!fromMonthlySummary || selectedTab == -1) {
            selectedTab = 0
        }

        viewModel.tabs.forEachIndexed { index, indexedItem ->
            binding.tabLayout.run {
                // A selection the view model already holds wins: if it holds 1, tab 1 is selected
                // even when selectedTab is 3.
                addTab(
                    newTab().apply {
                        setText(indexedItem.index)
                    },
                    (viewModel.selectedTab.value?.content ?: selectedTab) == index
                )
            }
        }
        // The tab listener is bound with the layout after the tabs are added, so the first
        // selection is posted here to show its screen.
        if (viewModel.selectedTab.value == null) {
            viewModel.selectRevenueTabEvent.postSuccess(selectedTab)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("stateFragmentTag", stateHolder.tag)
        super.onSaveInstanceState(outState)
    }

    override fun restoreState(savedInstanceState: Bundle) {
        stateHolder.tag = savedInstanceState.getString("stateFragmentTag")
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.selectedTab.observe(viewLifecycleOwner, EventObserver {
            stateHolder.switchScreenState(it)
        })

        viewModel.monthlySummaryVisible.observe(viewLifecycleOwner) { visible ->
            val monthlySummaryIndex =
                viewModel.tabs.indexOfFirst { indexedItem -> indexedItem.item == RevenueTabType.MONTHLY_SUMMARY }
            // If the tab is absent, the index is -1, getTabAt returns null and no badge is made.
            binding.tabLayout.getTabAt(monthlySummaryIndex)?.orCreateBadge?.isVisible = visible
        }
    }

    override fun refresh() {
        // The badge of the monthly summary tab may have changed while the tab was away.
        viewModel.checkCurrentMonthlySummaryStatus()
    }

    override fun getScreenType(): HostFragmentCompanion {
        return HostFragmentCompanion.REVENUE
    }

    override fun initFilters() {
        super.initFilters()
        // tabs is filtered against availableTabs on its first read and then kept, so this must run
        // before viewModel.tabs is read.
        viewModel.availableTabs.addAll(RevenueTabType.values())
        // A selection that survived in the view model is posted again as a new event, so the
        // observer switches the screen for this view too.
        viewModel.selectedTab.value?.let {
            viewModel.selectRevenueTabEvent.postSuccess(it.content)
        }
        viewModel.checkCurrentMonthlySummaryStatus()
    }
}
