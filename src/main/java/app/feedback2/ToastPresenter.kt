/*
 * Shows short toasts from string resources through the resource provider, or raw messages with a
 * Toast length the caller picks.
 */
package app.feedback2

import android.content.Context
import android.widget.Toast

class ToastPresenter(
    private val context: Context,
    private val resources: ResourceProvider
) {
    fun showResource(id: Int) {
        Toast.makeText(context, resources.getString(id), Toast.LENGTH_SHORT).show()
    }

    fun showMessage(length: Int, message: String) {
        Toast.makeText(context, message, length).show()
    }
}
