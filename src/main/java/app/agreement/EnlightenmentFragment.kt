/*
 * Shows a web page in a dialog-style screen that takes its title from the fragment's arguments.
 * The system back press and the view model's close event both end in navigateBack. Back presses go
 * through EnlightenmentBackCallback with type 0, which first posts a result under this screen's
 * name.
 */
package app.agreement

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.WebPageBinding4
import app.webpage.fragments.BaseWebFragment
import com.lorvonix.R
import com.lorvonix.ui.generic.webpages.webclient.FixedWebView
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver

@AndroidEntryPoint
class EnlightenmentFragment :
    BaseWebFragment<EnlightenmentViewModel, WebPageBinding4>() {
    fun getScreenName(): String = "EnlightenmentWebViewFragment"

    override fun getLayoutId(): Int = R.layout.fragment_enlightenment_web_view

    override fun setupViews(view: View) {
        super.setupViews(view)
        binding.toolbarBinding.toolbar.setCloseType(1)
        arguments?.getString(BUNDLE_TITLE)?.let(viewModel.titleField::set)

        // Because the callback is tied to the view lifecycle, it is dropped when the view is
        // destroyed and added again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            EnlightenmentBackCallback(this, 0)
        )
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.closeEventState.observe(viewLifecycleOwner, EventObserver<Boolean> { navigateBack() })
    }

    override val webView: FixedWebView
        get() = binding.webView

    override val viewModel: EnlightenmentViewModel by viewModels()

    companion object {
        private const val BUNDLE_TITLE = "title"
    }
}
