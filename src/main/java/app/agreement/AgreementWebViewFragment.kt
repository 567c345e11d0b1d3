package app.agreement

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.WebViewFormBinding
import app.ui.callbacks.FragmentActionHandler3
import app.ui.callbacks.FragmentEventHandler
import app.webpage.fragments.BaseWebFragment
import com.lorvonix.R
import com.lorvonix.ui.generic.webpages.agreement.AgreementWebViewViewModel
import com.lorvonix.ui.generic.webpages.webclient.FixedWebView
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver

/**
 * Shows an agreement page with its accept button. Accepting with every box checked either sends
 * the choice (when an "agreementId" argument is given) or returns "agreement_result" under the
 * "result_key" argument; see [FragmentActionHandler3] kind 2.
 */
@AndroidEntryPoint
class AgreementWebViewFragment : BaseWebFragment<AgreementWebViewViewModel, WebViewFormBinding>() {

    override val viewModel: AgreementWebViewViewModel by viewModels()

    override val webView: FixedWebView
        get() = binding.webView

    override fun getLayoutId(): Int = R.layout.fragment_agreement_web_view

    override fun setupViews(view: View) {
        super.setupViews(view)
        arguments?.getString(ARG_TITLE)?.let(::onTitle2)
        binding.actionButton.setOnClickListener { FragmentActionHandler3(this, 2).invoke(it) }
    }

    override fun bindObservers() {
        super.bindObservers()
        // A sent answer opens the agreement screen and closes this page.
        viewModel.result.observe(viewLifecycleOwner, EventObserver { FragmentEventHandler(1, this).invoke(it) })
    }

    override fun onTitle2(title: String) {
        binding.toolbarLayout.setTitle(title)
    }

    /**
     * Closes this page by popping it off the back stack.
     */
    fun close() {
        navigateBack()
    }

    companion object {
        const val TAG = "AGREEMENT_WEBVIEW"
        const val ARG_TITLE = "title"
    }
}
