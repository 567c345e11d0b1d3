package app.agreement

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.BaseWebPageBinding
import app.extensions.setOnSingleClickListener
import app.ui.callbacks.FragmentActionHandler3
import termsofuse.ui.AgreementFragment
import app.webpage.fragments.BaseWebFragment
import com.lorvonix.R
import com.lorvonix.ui.generic.webpages.agreement.AgreementWebViewViewModel
import com.lorvonix.ui.generic.webpages.webclient.FixedWebView
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver

/**
 * Shows an agreement page with its accept button. Accepting with every box checked either sends
 * the choice (when an "agreementId" argument is given) or returns "agreement_result" under the
 * "result_key" argument.
 */
@AndroidEntryPoint
class AgreementWebViewFragment : BaseWebFragment<AgreementWebViewViewModel, BaseWebPageBinding>() {

    override val viewModel: AgreementWebViewViewModel by viewModels()

    override val webView: FixedWebView
        get() = binding.webView

    override fun getLayoutId(): Int = R.layout.fragment_agreement_web_view

    override fun setupViews(view: View) {
        super.setupViews(view)
        arguments?.getString(ARG_TITLE)?.let(::onTitle2)
        binding.noButton.setOnSingleClickListener(FragmentActionHandler3(this, 2))
    }

    override fun bindObservers() {
        super.bindObservers()
        // A sent answer opens the agreement screen and closes this page.
        viewModel.result.observe(viewLifecycleOwner, EventObserver<Boolean> {
            // The page is popped first (at once), so closing the agreement screen returns to the screen under the page.
            val host = requireActivity() as ui.base2.PaymentNavigator
            navigateBack(TAG, true)
            host.showFragment(AgreementFragment(), "AgreementFragment")
        })
    }

    override fun onTitle2(title: String) {
        binding.toolbar.setTitle(title)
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
