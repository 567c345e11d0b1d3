/*
 * Turns TabLayout tab selections into posts of the tab position to the view model's selected-tab
 * state.
 */
package app.loyalty.pastcalls

import app.extensions.postSuccess
import com.google.android.material.tabs.TabLayout

class PastCallsTabSelectedListener(private val viewModel: PastCallsViewModel) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val newPos = tab.position
        // A tap on the tab already held posts nothing, so a reselect, which is routed here too,
        // changes no state.
        if (newPos != viewModel.selectedTab.value?.peekContent()) viewModel.selectedTabState.postSuccess(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // NOP
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        onTabSelected(tab)
    }
}
