package app.loyalty.pastcalls

import android.os.Bundle
import app.ui.common.PastCallsFragment as PastCallsTabFragment
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.TabLayoutBinding
import app.navigation2.FragmentNavigator
import app.viewmodel2.BaseViewModel2
import com.lorvonix.R
import com.lorvonix.domain.model.PastCallsTabType
import com.lorvonix.domain.model.uimodel.PastCallsTabUIModel
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver

@AndroidEntryPoint
class PastCallsFragment : BaseTabFragment() {
    companion object {

        /**
         * Array order sets tab positions, and each position is the index posted to selectedTab and
         * handed to the navigator.
         */
        @JvmField val tabs = arrayOf(
            PastCallsTabUIModel(PastCallsTabType.TRIPS, R.string.loyalty_tab_action_trips),
            PastCallsTabUIModel(PastCallsTabType.CANCELS, R.string.loyalty_tab_label_cancels),
        )
    }

    private val viewModel by viewModels<PastCallsViewModel>()
    /**
     * Lazy, so childFragmentManager is only read once the fragment is attached.
     */
    private val navigator by lazy { FragmentNavigator(childFragmentManager) }

    override fun screenName(): String = "LOYALTY_PAST_CALLS"
    override fun layoutId(): Int = R.layout.fragment_past_calls

    override fun setupTabs(view: View) {
        tabs.forEachIndexed { index, tabUiModel ->
            binding<TabLayoutBinding>().tabLayout.newTab()
                .setText(tabUiModel.nameRes)
                // with no tab chosen yet, the first tab is selected
                .also { binding<TabLayoutBinding>().tabLayout.addTab(it, index == (viewModel.selectedTab.value?.peekContent() ?: 0)) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the navigator's current tag so restoreState can hand it back under the same key.
        super.onSaveInstanceState(outState.apply { putString("stateFragmentTag", navigator.tag) })
    }

    override fun restoreState(savedInstanceState: Bundle) {
        navigator.tag = savedInstanceState.getString("stateFragmentTag")
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each posted tab index switches the child fragment shown in fragmentContainer.
        viewModel.selectedTab.observe(viewLifecycleOwner, EventObserver { navigator.switchToFragment(it) })
    }

    override fun baseViewModel(): BaseViewModel2 = viewModel

    /**
     * Shows the tab at [index] of [tabs] in pastCallsTabHost. Each tab type has its own tag, so the
     * tab fragment added before is found again and reused while it is still attached; otherwise a
     * new one is made with its type stored under PAST_CALLS_TAB_TYPE.
     */
    private fun FragmentNavigator.switchToFragment(index: Int) {
        val type = tabs[index].type
        val tag = when (type) {
            PastCallsTabType.TRIPS -> "PAST_CALLS_TRIP"
            PastCallsTabType.CANCELS -> "PAST_CALLS_CANCEL"
        }
        // A different fragment class under this tag is an error, not a case for replacement.
        val existing = childFragmentManager.findFragmentByTag(tag)?.let { it as PastCallsTabFragment }
        val fragment = existing?.takeIf { it.activity != null } ?: PastCallsTabFragment().apply {
            arguments = Bundle().apply { putSerializable("PAST_CALLS_TAB_TYPE", type) }
        }
        show(R.id.pastCallsTabHost, fragment)
    }
}
