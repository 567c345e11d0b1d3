package app.state

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.chart.MonthlyRevenueFragment
import app.model.RevenueTabType
import app.revenue.weekly.RevenueFragment as WeeklyRevenueFragment
import app.revenue2.DailyRevenueFragment
import app.screen.RevenueFragment
import com.lorvonix.R

/**
 * Keeps which inner screen of the revenue tab is shown. Each inner tab's fragment is added once
 * under its own tag and then only shown or hidden, so switching back keeps its loaded data.
 */
class FragmentStateHolder(private val fragment: RevenueFragment) {

    /** Tag of the inner screen shown now; the fragment saves and restores it. */
    var tag: String? = null

    /** Shows the inner screen of the tab at [index] of the view model's tabs. */
    fun switchScreenState(index: Int) {
        val type = fragment.viewModel.tabs.getOrNull(index)?.item ?: return
        val newTag = tagOf(type)
        val manager = fragment.childFragmentManager
        val existing = manager.findFragmentByTag(newTag)
        val current = tag?.let { manager.findFragmentByTag(it) }
        if (existing != null && existing === current && !existing.isHidden) return
        manager.commit {
            if (current != null && current !== existing) hide(current)
            if (existing == null) {
                add(R.id.tab_layout_binding2_id, createScreen(type), newTag)
            } else {
                show(existing)
            }
        }
        tag = newTag
    }

    private fun tagOf(type: RevenueTabType): String = when (type) {
        RevenueTabType.DAILY -> "REVENUE_DAILY"
        RevenueTabType.WEEKLY -> "REVENUE_WEEKLY"
        RevenueTabType.MONTHLY -> "REVENUE_MONTHLY"
        RevenueTabType.MONTHLY_SUMMARY -> "MONTHLY_SUMMARY_LIST"
    }

    private fun createScreen(type: RevenueTabType): Fragment = when (type) {
        RevenueTabType.DAILY -> DailyRevenueFragment()
        RevenueTabType.WEEKLY -> WeeklyRevenueFragment()
        RevenueTabType.MONTHLY -> MonthlyRevenueFragment()
        // The list screen is built by class name, so this holder does not need the monthly summary
        // screens (list, detail, subscription) to be part of the build.
        RevenueTabType.MONTHLY_SUMMARY -> fragment.childFragmentManager.fragmentFactory.instantiate(
            fragment.requireContext().classLoader, "monthlysummary.MonthlySummaryListFragment"
        ).apply {
            // A summary id the revenue tab was opened with goes to the first list screen only, so
            // a recreated list does not open the detail again.
            val monthlySummaryId = fragment.arguments?.getString("monthlySummaryId")
            if (monthlySummaryId != null) {
                fragment.arguments?.remove("monthlySummaryId")
                arguments = bundleOf("monthlySummaryId" to monthlySummaryId)
            }
        }
    }
}
