/*
 * Routes the WebView's file upload requests to the fragment: it stores the page's callback on the
 * fragment, then starts the fragment's activity result launcher with the page's accepted MIME
 * types.
 */
package app.sysaVia

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Custom WebChromeClient to handle file uploads.
 *
 * @param fragment Fragment that hosts the WebView.
 */
internal class FileChooserClient(private val fragment: SysaViaWebViewFragment) : WebChromeClient() {

    override fun onShowFileChooser(
        view: WebView?,
        filePath: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {

        if (filePath == null) return false

        fragment.filePathCallback = filePath

        val params = fileChooserParams?.createIntent()

        fragment.activityResultLauncher.launch(
            fileChooserParams?.acceptTypes?.filter { it.isNotBlank() }?.toTypedArray()?.takeIf { it.isNotEmpty() }
                ?: arrayOf("*/*")
        )

        return true
    }
}
