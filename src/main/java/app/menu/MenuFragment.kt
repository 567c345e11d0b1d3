/*
 * Shows the menu screen backed by MenuViewModel. It attaches the view model's overlay manager and
 * notifier to the activity, renders the menu item list and passes on the count of unread
 * announcements. When a logout result event arrives, it restarts the app at the login screen.
 * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
 */
package app.menu

import android.content.Intent
import android.view.View
import com.lorvonix.ui.login.LoginActivity
import androidx.fragment.app.viewModels
import app.binding.GridBinding
import tabs.HostFragmentCompanion
import announcement.AnnouncementListState
import events.EventObserver
import app.pelnelin.callbacks.ObservedValueHandler
import mirinia.ViewUpdater
import com.lorvonix.R
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen

/**
 * Fragment for menu screen
 */
class MenuFragment : BindingFragment<MenuViewModel, GridBinding>(), AppConnectScreen {

  override val viewModel: MenuViewModel by viewModels()

  /**
   * This is lateinit, so it must be assigned before bindObservers runs, or reading announcements
   * throws.
   */
  lateinit var announcementListState: AnnouncementListState

  override fun getViewLabel(): String = getString(R.string.app_menu)

  fun getTrackingName(): String = "MAIN_MENU"

  override fun getLayoutId(): Int = R.layout.fragment_menu

  fun getIconRes(): Int? = R.drawable.tabs

  fun getScreenType(): HostFragmentCompanion = HostFragmentCompanion.MENU

  override fun setupViews(view: View) {}

  override fun bindObservers() {
    super.bindObservers()
    viewModel.overlayManager.bind(activity)
    viewModel.notifier.attach(activity)
    // A null list is rendered as an empty list rather than skipped.
    viewModel.menuItems.observe(viewLifecycleOwner) { items ->
      ViewUpdater(this, 7).invoke(items.orEmpty())
    }

    viewModel.logoutResult.observe(viewLifecycleOwner, EventObserver {
      // Logged out: the login screen replaces the whole task.
      activity?.let {
        it.startActivity(Intent(it, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // Finishing the current activity as well ensures the menu's host does not linger after the
        // login activity starts.
        it.finish()
      }
    })

    announcementListState.announcements.observe(viewLifecycleOwner) {
      // Counts only announcements whose isRead is false, and a null state or list gives 0. For
      // example, three announcements with one read yields 2.
      ObservedValueHandler(this, 5).invoke(it?.announcementList.orEmpty().count { announcement -> !announcement.isRead })
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
