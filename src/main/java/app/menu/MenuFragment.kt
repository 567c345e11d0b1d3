package app.menu

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.GridBinding
import tabs.HostFragmentCompanion
import announcement.AnnouncementListState
import events.EventObserver
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen

/**
 * Fragment for menu screen
 */
class MenuFragment : BindingFragment<MenuViewModel, GridBinding>(), AppConnectScreen {

  override val viewModel: MenuViewModel by viewModels()

  /**
   * Must be assigned before onActivated runs, because reading an unset lateinit property throws.
   */
  lateinit var announcementsDataHandler: AnnouncementListState

  override fun getViewLabel(): String = getString(R.string.app_menu)

  /**
   * FragmentNavigator stores this as the tag it looks up on the next navigation.
   */
  override fun getTrackingName(): String = "MAIN_MENU"

  override fun getLayoutId(): Int = R.layout.sharing_suit

  override fun getIconRes(): Int? = R.drawable.tabs

  override fun getScreenType(): HostFragmentCompanion = HostFragmentCompanion.MENU

  override fun onViewInitialized(view: View) {}

  override fun onActivated() {
    super.onActivated()
    viewModel.overlayManager.bind(activity)
    viewModel.notifier.attach(activity)
    // Observers use viewLifecycleOwner, so they stop with the view rather than the fragment.
    viewModel.menuItems.observe(viewLifecycleOwner) { items ->
      binding.adapter = items?.let { MenuAdapter(it) }
    }

    viewModel.logoutResult.observe(viewLifecycleOwner, EventObserver {
      clearHistoryAndNavigate(HostFragmentCompanion.HOUSEHOLDER)
    })

    // Each announcements update rewrites the current menu items to add badge entries.
    announcementsDataHandler.announcements.observe(viewLifecycleOwner) {
      viewModel.menuItems.apply {
        mutateValue { this.addBadgeItems(it) }
      }
    }
  }

  override fun onViewDestroyed() {
    super.onViewDestroyed()
  }
}
