/*
 * Exposes menu-screen state as read-only LiveData: a list of menu items and a logout event, each
 * backed by a private MutableLiveData created with null. The logout use case is kept as a property
 * for the view model's lifetime, and a fixed seven-entry default item list sits in the companion
 * object.
 */
package com.lorvonix.ui.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvonix.R
import com.lorvonix.domain.usecase.logout.LogoutUseCase
import viewmodel.BaseViewModel
import events.Event
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveDataOf
import ut.MenuItem
import app.resources.ResourceProvider

class MenuViewModel(
    resourceProvider: ResourceProviderImpl,
    private val logoutUseCase: LogoutUseCase
) : BaseViewModel() {

    /**
     * The provider is kept only through its ResourceProvider type.
     */
    private val dependencyProvider: ResourceProvider = resourceProvider

    /**
     * Only this class can set the items; observers see them through the read-only menuItems view
     * declared next.
     */
    private val menuItemsData: MutableLiveData<List<MenuItem>> = mutableLiveDataOf(null)
    internal val menuItems: LiveData<List<MenuItem>> = menuItemsData

    private val logoutEventData: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    internal val logoutEvent: LiveData<Event<Boolean>> = logoutEventData

    companion object {
        @Deprecated("")
        private val defaultMenuItems =
            listOf(
                MenuItem(1, R.string.menu_my_account, R.drawable.ic_user),
                MenuItem(2, R.string.menu_announcements, R.drawable.ic_bell),
                MenuItem(3, R.string.menu_campaigns, R.drawable.ic_trophy),
                MenuItem(4, R.string.menu_past_calls, R.drawable.ic_trip_call),
                MenuItem(5, R.string.menu_soft_pos, R.drawable.ic_pelnelin_menu),
                MenuItem(6, R.string.menu_comments_stars, R.drawable.ic_rating),
                MenuItem(7, R.string.menu_help, R.drawable.ic_help)
            )
    }
}
