package app.agreement

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.WebPageBinding
import com.lorvonix.ui.generic.webpages.webclient.FixedWebView
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver

@AndroidEntryPoint
class EnlightenmentFragment :
    BaseWebPageFragment<WebPageBinding>() {
    override fun getScreenName(): String = "EnlightenmentWebViewFragment"

    override fun getLayoutId(): Int = R.layout.fragment_enlightenment_webview

    override fun onViewCreated5(view: View) {
        super.onViewCreated5(view)
        binding.toolbarBinding.toolbar.setCloseType(1)
        arguments?.getString(BUNDLE_TITLE)?.let(viewModel.titleField::set)

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            EnlightenmentBackCallback(this, 0)
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.closeEventState.observe(viewLifecycleOwner, EventObserver<Boolean> { dismiss() })
    }

    override fun getWebView(): FixedWebView = binding.webView

    override val viewModel: EnlightenmentViewModel by viewModels()

    companion object {
        private const val BUNDLE_TITLE = "title"
    }
}
