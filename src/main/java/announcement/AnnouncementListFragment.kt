/*
 * Shows the announcement list screen: setupViews attaches the adapter and starts the load, and
 * bindObservers feeds each list posted to the view model's state into that adapter. The viewModel
 * override gives the base class this same instance.
 */
package announcement

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.RecyclerToolbarBinding
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import com.lorvonix.R
import app.extensions.execute
import app.viewmodel2.BaseViewModel2

class AnnouncementListFragment : BaseHiltFragment<AnnouncementListViewModel, RecyclerToolbarBinding>(), AppConnectScreen {

    val listViewModel: AnnouncementListViewModel by viewModels()
    val adapter = AnnouncementListAdapter { item ->
        app.screen.ScreenCallback(this, 6).invoke(item)
    }

    override fun getViewLabel(): String {
        return getString(R.string.announcementlist_title)
    }

    fun getScreenName(): String {
        return "ANNOUNCEMENT_LIST"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_announcement_list
    }

    override fun setupViews(view: View) {
        (binding as RecyclerToolbarBinding).recyclerView.adapter = adapter
        // Passes execute the fetch, the function that stores a fetched list in state, and the
        // failure handler.
        listViewModel.execute(
            listViewModel::GetAnnouncementsSuspend,
            listViewModel::AnnouncementsCollector,
            listViewModel::AnnouncementsErrorHandler
        )
    }

    override fun bindObservers() {
        super.bindObservers()
        listViewModel.dialogManager.bind(activity)
        listViewModel.overlayManager.bind(activity)
        // Tied to the view lifecycle, so delivery stops with the view and resumes for a recreated
        // one.
        listViewModel.state.announcements.observe(viewLifecycleOwner) { announcementListUI ->
            adapter.submitList(announcementListUI?.announcementList)
        }
    }

    override val viewModel: AnnouncementListViewModel get() = listViewModel
}
