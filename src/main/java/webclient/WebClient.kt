package webclient

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import webview.WebViewBaseViewModel

/**
 * Web view client of a web page view model: a page that fails to load, or fails its SSL check,
 * is reported to the view model as a navigation error.
 */
class WebClient(private val viewModel: WebViewBaseViewModel) : WebViewClient() {

    /**
     * Only the page itself counts; failing sub-resources (images, scripts) are ignored.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            viewModel.showNavigationError()
        }
    }

    /**
     * The page is not loaded over a connection that fails its SSL check.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
        viewModel.showNavigationError()
    }
}
