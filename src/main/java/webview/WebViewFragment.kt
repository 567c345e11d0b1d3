package webview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.WebPageBinding2
import app.webpage.fragments.BaseWebFragment
import com.lorvonix.R
import com.lorvonix.ui.generic.webpages.general.WebViewViewModel
import com.lorvonix.ui.generic.webpages.webclient.FixedWebView
import dagger.hilt.android.AndroidEntryPoint

/**
 * A plain web page: loads the url given in its arguments and shows the given title in its
 * toolbar. Opened from deep links, agreement links and the screens that post a web page route.
 */
@AndroidEntryPoint
class WebViewFragment : BaseWebFragment<WebViewViewModel, WebPageBinding2>() {

    init {
        // Callers create the page and then put the url and title into its arguments.
        arguments = Bundle()
    }

    override val viewModel: WebViewViewModel by viewModels()

    override val webView: FixedWebView
        get() = binding.webView

    override fun getLayoutId(): Int = R.layout.fragment_web_view

    override fun setupViews(view: View) {
        super.setupViews(view)
        arguments?.getString(ARG_TITLE)?.let(::onTitle2)
    }

    override fun onTitle2(title: String) {
        binding.toolbarBinding.setTitle(title)
    }

    companion object {
        const val TAG = "WEBVIEW"
        const val ARG_URL = "url"
        const val ARG_TITLE = "title"
    }
}
