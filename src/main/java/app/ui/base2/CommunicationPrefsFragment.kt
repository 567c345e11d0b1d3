/*
 * Shows the communication preferences screen. It binds fragment_communication_prefs to a
 * fragment-scoped CommunicationPrefsViewModel and asks that view model to load the current
 * preferences once views are set up. On every resume it reattaches the view model's overlay
 * manager to the host activity. The screen title comes from the cpref_page_title string.
 */
package app.ui.base2

import android.view.View
import androidx.fragment.app.viewModels
import app.viewmodel2.BaseViewModel2
import app.binding.ObjectFieldBinding
import com.lorvonix.R
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen

class CommunicationPrefsFragment : HiltBaseFragment<CommunicationPrefsViewModel, ObjectFieldBinding>(), AppConnectScreen {

    override val viewModel by viewModels<CommunicationPrefsViewModel>()

    fun viewModel(): BaseViewModel2 {
        return viewModel
    }
    override fun getViewLabel(): String {
        return getString(R.string.cpref_page_title)
    }

    fun getScreenName(): String {
        return "COMMUNICATION_PREFS"
    }

    override fun getLayoutId(): Int = R.layout.fragment_communication_prefs

    override fun setupViews(view: View) {
        viewModel.getCommunicationPrefs()
    }

    override fun onResume() {
        super.onResume()
        viewModel.overlayManager.attachTo(activity)
    }

}
