/*
 * Holds a notification's channel priority, title and text, plus state that callers set.
 * createPayload turns title and content into a BigTextStyle and stores it in payload, which stays
 * null until that call.
 */
package app.upload

import android.net.Uri
import app.notification.NotificationDisplayer
import androidx.core.app.NotificationCompat

class UploadSession(
    val listener: NotificationDisplayer.ChannelPriority,
    val title: String?,
    val content: String?
) {
    var uri: Uri? = null
    var enabled: Boolean = false
    var payload: NotificationCompat.BigTextStyle? = null

    init {
        HashMap<Any, Any>()
        HashMap<Any, Any>()
    }

    val completionCallbacks = ArrayList<NotificationCompat.Action>()
    val seen = LinkedHashSet<Int>()

    // Builds the payload from the two identifiers given at construction.
    fun createPayload() {
        val request = NotificationCompat.BigTextStyle()
        request.setBigContentTitle(title)
        request.bigText(content)
        // Each call replaces any earlier payload with a new style.
        payload = request
    }
}
