/*
 * A single shared WebViewClient that shows the WebView when a page finishes loading and reports
 * finished pages and untrusted-certificate SSL errors through assignable callbacks. It also hands
 * mailto: and tel: links to external apps instead of loading them. Both shouldOverrideUrlLoading
 * variants go through openMailOrDial, so any other URL stays in the WebView. Because this is an
 * object, the listeners are shared by every WebView using it, and assigning one replaces the
 * previous one.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

object AppWebViewClient : WebViewClient() {

    var sslErrorListener: (() -> Unit)? = null
    var pageFinishedListener: ((title: String?, url: String?) -> Unit)? = null

    override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The base implementation cancels the load; the listener is told only about untrusted
        // certificates.
        super.onReceivedSslError(webView, handler, error)
        if (error?.hasError(SslError.SSL_UNTRUSTED) == true) sslErrorListener?.invoke()
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        webView?.visibility = View.VISIBLE
        pageFinishedListener?.invoke(webView?.title, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        openMailOrDial(view?.context, request?.url.toString())

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean =
        openMailOrDial(view?.context, urlString)

    // Hands mailto: and tel: links to an external app; returns true when one was started
    fun openMailOrDial(context: Context?, url: String?): Boolean {
        if (url == null || context == null) return false
        val intent = when {
            MailTo.isMailTo(url) -> {
                val mailto = MailTo.parse(url)
                Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_EMAIL, arrayOf(mailto.to))
                    .putExtra(Intent.EXTRA_SUBJECT, mailto.subject)
                    .putExtra(Intent.EXTRA_CC, mailto.cc?.let { arrayOf(it) })
                    .putExtra(Intent.EXTRA_TEXT, mailto.body)
            }
            // The prefix check is case-sensitive, so "TEL:" falls through to false.
            url.startsWith("tel:", false) -> Intent(Intent.ACTION_DIAL, Uri.parse(url))
            else -> return false
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // With no matching app, false is returned and the WebView handles the link itself.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            return true
        }
        return false
    }
}
