/*
 * Mirrors WebView page loading into a Compose state flag: it is set true when a page starts and
 * false when it finishes, so UI reading the flag can show progress.
 */
package ui.pelnelin.posresult

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class PageLoadClient(private val loading: MutableState<Boolean>) : WebViewClient() {
    /**
     * Returning false lets the WebView load every requested URL itself.
     */
    override fun shouldOverrideUrlLoading(p1: WebView?, p2: WebResourceRequest?): Boolean {
        return false
    }

    override fun onPageFinished(p1: WebView?, p2: String?) {
        loading.value = false
        super.onPageFinished(p1, p2)

    }

    override fun onPageStarted(p1: WebView?, p2: String?, p3: android.graphics.Bitmap?) {
        loading.value = true
        super.onPageStarted(p1, p2, p3)

    }


}
