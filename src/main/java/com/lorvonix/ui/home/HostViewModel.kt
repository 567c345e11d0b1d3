/*
 * Holds state for the main screen with bottom tabs: one-shot navigation and info events wrapped in
 * Event, a pending tab for internal redirects, and the fixed TABS table. bottomTabs is built
 * lazily by BottomTabsInitializer on first read. tabsCallback is built eagerly with this view
 * model. navigationEvent and infoEvent are the same LiveData objects as their private backing
 * fields, so a value set through either name reaches the same observers.
 */
package com.lorvonix.ui.home

import androidx.lifecycle.MutableLiveData
import app.viewmodel2.BaseViewModel2
import com.lorvonix.R
import com.lorvonix.domain.usecase.checksubscription.CheckSubscriptionUseCase
import events.Event
import app.extensions.liveDataOf
import host.BottomTabsInitializer
import host.HostTabsCallback
import app.feedback2.ResourceProvider as ResourceManager
import app.resources.ResourceProvider
import app.manager.SessionManager2
import tabs.TabItem
import tabs.TabType

class HostViewModel(
    resourceManager: ResourceManager,
    private val sessionManager: SessionManager2,
    private val checkSubscriptionUseCase: CheckSubscriptionUseCase
) : BaseViewModel2() {

    private val resourceManager: ResourceProvider = resourceManager

    private val _subscriptionEvents = liveDataOf<Event<TabType>?>(null)
    /**
     * Exposed as MutableLiveData, so code outside this class can also set a navigation target.
     */
    val navigationEvent: MutableLiveData<Event<TabType>?> = _subscriptionEvents

    private val _messageEvents = liveDataOf<Event<Int>?>(null)
    val infoEvent: MutableLiveData<Event<Int>?> = _messageEvents

    /** Tab asked for by an internal redirect, cleared once the host applies the intent's tab. */
    val pendingTab = liveDataOf<TabType?>(null)

    /**
     * BottomTabsInitializer is passed to lazy as the initializer function. It runs once, on the
     * first read of bottomTabs, with the default synchronized lazy mode.
     */
    val bottomTabs by lazy(BottomTabsInitializer(this))

    val tabsCallback = HostTabsCallback(this)

    companion object {
        // Five entries, one each for HOME, REVENUE, SUBSCRIPTION, CAMPAIGN and MENU. Each entry
        // pairs the tab type with a title string and two drawables.
        val TABS = arrayOf(
            TabItem(
                TabType.HOME,
                R.string.main_navigation_home,
                R.drawable.iconTabLayoutHomePassive,
                R.drawable.ic_home_yellow
            ),
            TabItem(
                TabType.REVENUE,
                R.string.main_navigation_wallet,
                R.drawable.iconTabLayoutWalletPassive,
                R.drawable.ic_wallet_yellow
            ),
            TabItem(
                TabType.SUBSCRIPTION,
                R.string.main_navigation_subscription,
                R.drawable.iconTabLayoutSubscriptionPassive,
                R.drawable.ic_subscription_filled
            ),
            TabItem(
                TabType.CAMPAIGN,
                R.string.main_navigation_loyalty,
                R.drawable.iconTabLayoutLoyaltyPassive,
                R.drawable.ic_loyalty_yellow
            ),
            TabItem(
                TabType.MENU,
                R.string.main_navigation_menu,
                R.drawable.iconTabLayoutMenuPassive,
                R.drawable.ic_menu_yellow
            )
        )
    }
}
