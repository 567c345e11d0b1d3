/*
 * Shows the application status screen. setupViews wires the back button and asks the view model to
 * fetch the status. bindObservers attaches the view model's overlay and dialog managers to the
 * hosting activity.
 */
package app.ui.applicationstatus

import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.binding.IconTextButtonBinding as FragmentApplicationStatusBinding
import com.lorvonix.R
import app.extensions.setOnSingleClickListener

class ApplicationStatusFragment : BaseFragment<ApplicationStatusViewModel, FragmentApplicationStatusBinding>() {

    override val viewModel: ApplicationStatusViewModel by viewModels()

    fun getScreenName() = "APPLICATION_STATUS"

    override fun getLayoutId() = R.layout.fragment_application_status

    override fun setupViews(view: View) {
        binding.goBackButton.setOnSingleClickListener {
            app.revenue2.ActionDispatcher(this, 5).invoke(it) // back to a fresh login screen (the logout)
        }

        // The status is fetched again each time setupViews runs, so the screen reloads whenever
        // its view is rebuilt.
        viewModel.checkApplicationStatus()
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.overlayManager.attach(activity)
        viewModel.dialogManager.attach(activity)
    }
}
