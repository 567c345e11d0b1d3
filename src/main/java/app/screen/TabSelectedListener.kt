/*
 * Turns tab taps into posts of the tab position on the view model, and skips the post when that
 * position is already the selected event, so reselecting the held tab posts nothing.
 */
package app.screen

import app.extensions.postSuccess
import com.google.android.material.tabs.TabLayout

class TabSelectedListener(private val viewModel: RevenueViewModel) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (viewModel.selectedTab.value?.content == tab.position) return
        viewModel.selectRevenueTabEvent.postSuccess(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {
        onTabSelected(tab)
    }
}
