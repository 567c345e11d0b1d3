/*
 * Holds the bottom navigation state for the home host: a fixed list of five tabs, the current
 * selection as a one-shot event, and a TabLayout listener that swaps icons and publishes
 * selections. The listener looks tabs up by TabLayout position, so the layout's tabs must be added
 * in the same order as the tabs array. Analytics go through the injected tracker, which also
 * serves as the base view model's tracker.
 */
package app.home.viewmodel

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.manager.SessionManager2
import app.viewmodel2.BaseViewModel2
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import tabs.HostFragmentCompanion
import tabs.TabItem as TabConfig
import events.Event
import com.google.android.material.tabs.TabLayout
import com.lorvonix.R

class HomeTabsViewModel(
    private val analytics: EventTracker,
    private val sessionManager: SessionManager2
) :
    BaseViewModel2() {

    companion object {

        /**
         * Order matters: entry i here is what the listener reads for TabLayout position i.
         */
        val tabs: Array<TabConfig> = arrayOf(
            TabConfig(
                HostFragmentCompanion.HOME,
                R.string.home,
                R.drawable.navbar,
                R.drawable.navbarhome
            ),
            TabConfig(
                HostFragmentCompanion.REVENUE,
                R.string.revenue,
                R.drawable.new_revenue,
                R.drawable.revenue_filled
            ),
            TabConfig(
                HostFragmentCompanion.SUBSCRIPTION,
                R.string.subscription,
                R.drawable.subscriptions,
                R.drawable.subscriptions
            ),
            TabConfig(
                HostFragmentCompanion.CAMPAIGN,
                R.string.campaign,
                R.drawable.flash_icon,
                R.drawable.ic_campaign_icon
            ),
            TabConfig(
                HostFragmentCompanion.MENU,
                R.string.menu,
                R.drawable.menu_icon,
                R.drawable.ic_menu_black
            )
        )

    }

    val selectedTab: MutableLiveData<Event<HostFragmentCompanion>> = null.toMutableLiveData()
    /**
     * This is the same object as selectedTab, not a copy, so anything posted to either is seen
     * through both.
     */
    val selectedTabLiveData: MutableLiveData<Event<HostFragmentCompanion>> = selectedTab
    val pendingState: MutableLiveData<HostFragmentCompanion?> = null.toMutableLiveData()

    @JvmField
    val tabItems: Lazy<List<TabConfig>> = lazy {
        tabs.toList()
    }

    override fun getTracker(): EventTracker
        = analytics

    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.customView?.findViewById<AppCompatImageView>(R.id.icon)
                ?.setImageResource(tabItems.value[tab.position].activeIconRes)
            // peekContent reads the current event without consuming it. Posting is skipped when
            // the tapped tab's type is already current, so reselecting the shown tab neither posts
            // again nor logs the campaign event again.
            if (tabItems.value[tab.position].type != selectedTab.value?.peekContent()) {
                selectedTab.postSuccess(tabItems.value[tab.position].type)
                if (tabItems.value[tab.position].type == HostFragmentCompanion.CAMPAIGN) {
                    analytics.logEvent("ClickCampaignsNavigationBar", emptyMap())
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.customView?.findViewById<AppCompatImageView>(R.id.icon)
                ?.setImageResource(tabItems.value[tab.position].iconRes)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // Reselection reuses the selection path: the active icon is set again, and the type
            // check there stops a repeat post.
            onTabSelected(tab)
        }
    }
}
