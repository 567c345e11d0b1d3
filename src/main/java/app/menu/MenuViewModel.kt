/*
 * Holds the menu screen's state: a fixed list of menu entries, live data for the displayed items
 * and for the logout result, and hooks that report the menu to AppConnect as started and stopped.
 * The mutable fields are public so that code such as runLogout can post into them, while observers
 * read the read-only views.
 */
package app.menu

import app.menuitem.MenuItemModel
import app.menuitem.MenuItemType

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.extensions.toMutableLiveData
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.usecase.logout.LogoutUseCase
import events.Event
import app.manager.SessionManager2

class MenuViewModel(
  val resources: ResourceProvider,
  val logoutUseCase: LogoutUseCase,
  val sessionManager: SessionManager2,
  val options: CandidateFormState,
  private val appConnect: AppConnect
) : BaseViewModel2() {

  companion object {
    /**
     * Sets the fixed order of entries, each pairing a MenuItemType with its label string and icon
     * resource.
     */
    val MENU_ITEMS = listOf(
        MenuItemModel(MenuItemType.MY_ACCOUNT, R.string.my_account, R.drawable.compact_uninitialized),
        MenuItemModel(MenuItemType.ANNOUNCEMENTS, R.string.announcement, R.drawable.telephone_status),
        MenuItemModel(MenuItemType.LOYALTY, R.string.loyalty, R.drawable.settable_rotate_rotation),

        MenuItemModel(MenuItemType.PAST_CALLS, R.string.past_calls, R.drawable.landing_darker),
        MenuItemModel(MenuItemType.SOFT_POS, R.string.soft_pos, R.drawable.points_onlycomp),

        MenuItemModel(MenuItemType.COMMENTS_STARS, R.string.comments_stars, R.drawable.phone_point_off),
        MenuItemModel(MenuItemType.HELP, R.string.help_center, R.drawable.bit_comp)
    )
  }

  val mutableMenuItems = null.toMutableLiveData<List<MenuItemModel>>()

  /**
   * Read-only view of mutableMenuItems, so observers see whatever is posted there.
   */
  val menuItems: LiveData<List<MenuItemModel>> = mutableMenuItems

  /**
   * Carries the logout outcome as an Event. runLogout posts true into it through postSuccess after
   * the logout use case and postIdle finish.
   */
  val mutableLogoutResult = null.toMutableLiveData<Event<Boolean>>()
  val logoutResult: LiveData<Event<Boolean>> = mutableLogoutResult

  /**
   * Screen start is reported each time the view starts, as the stop is each time it stops.
   */
  override fun onStart(owner: LifecycleOwner) {
    appConnect.screenTracker.viewStarted(
        ScreenTrackingAttributes(
            MenuViewModel::class.java.simpleName,
            resources.getString(R.string.app_menu)
        )
    )
  }

  override fun onStop(owner: LifecycleOwner) {
    // Uses the same class name and label as onStart, so each stop report pairs with the matching
    // start.
    appConnect.screenTracker.viewStopped(
        ScreenTrackingAttributes(
            MenuViewModel::class.java.simpleName,
            resources.getString(R.string.app_menu)
        )
    )
  }

}
