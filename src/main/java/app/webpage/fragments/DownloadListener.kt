package app.webpage.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Download listener of the app's web pages: a file the page offers is handed to the system (the
 * browser or a viewer) to download.
 */
class DownloadListener(private val fragment: Fragment) : android.webkit.DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty() || !fragment.isAdded) return
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app can open the file; the page stays as it is.
        }
    }
}
