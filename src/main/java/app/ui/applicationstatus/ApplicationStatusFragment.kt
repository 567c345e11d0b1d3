package app.ui.applicationstatus

import android.view.View
import androidx.fragment.app.viewModels
import binding.FragmentApplicationStatusBinding
import app.extensions.setOnSingleClickListener

class ApplicationStatusFragment : NavHost<FragmentApplicationStatusBinding>() {

    override val viewModel: ApplicationStatusViewModel by viewModels()

    override fun getScreenName() = "APPLICATION_STATUS"

    override fun getLayoutId() = R.layout.dialog_info

    override fun setupViews(view: View) {
        binding.goBackButton.setOnSingleClickListener {
            activity?.onBackPressed()
        }

        // The status request starts on every view setup, so recreating the view sends it again.
        viewModel.checkApplicationStatus()
    }

    override fun bindManagers() {
        super.bindManagers()
        // Both managers are shown against the current activity, after the base managers are bound.
        viewModel.overlayManager.show(activity)
        viewModel.dialogManager.show(activity)
    }
}
