package app.ui.base2

import android.view.View
import androidx.fragment.app.viewModels
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen

class CommunicationPrefsFragment : HiltBaseFragment(), AppConnectScreen {

    private val viewModel by viewModels<CommunicationPrefsViewModel>()

    override fun viewModel(): BaseViewModel2 {
        return viewModel
    }
    override fun getViewLabel(): String {
        return getString(R.string.cpref_page_title)
    }

    override fun getScreenName(): String {
        return "COMMUNICATION_PREFS"
    }

    override fun getLayoutId(): Int = R.layout.fragment_complex_communication_prefs

    /**
     * Preferences are fetched again every time collecting starts.
     */
    override fun startCollecting(view: View) {
        viewModel.getCommunicationPrefs()
    }

    override fun onScreenResumed() {
        super.onScreenResumed()
        // Reattaches on every resume because the activity can be recreated while the view model
        // survives.
        viewModel.overlayManager.attachTo(activity)
    }

}
