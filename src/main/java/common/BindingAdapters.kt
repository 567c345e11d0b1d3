package common

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.extensions.loadImage as loadUrl

/**
 * View setters used by the generated bindings.
 */
object BindingAdapters {

    /** VISIBLE when [visible], otherwise GONE. */
    @JvmStatic
    fun visible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Loads [url] into [imageView]; a null url clears it. */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        imageView.loadUrl(url, 0, false)
    }

    /** Separates the rows of a vertical list with [dividerRes]; nothing when it cannot be resolved. */
    @JvmStatic
    fun verticalDivider(recyclerView: RecyclerView, @DrawableRes dividerRes: Int) {
        val drawable = ContextCompat.getDrawable(recyclerView.context, dividerRes) ?: return
        val decoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(drawable)
        recyclerView.addItemDecoration(decoration)
    }

    @JvmStatic
    fun configureWebView(webView: WebView) {
        app.extensions.configureWebView(webView)
    }
}
