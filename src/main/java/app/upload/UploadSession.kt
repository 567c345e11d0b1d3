package app.upload

import android.net.Uri
import app.notification.NotificationDisplayer
import y2.p_2
import y2.q

class UploadSession(
    val listener: NotificationDisplayer.Listener?,
    val callback: String?,
    val asset: String?
) {
    /**
     * Stays null until createPayload runs; each call replaces the previous payload.
     */
    var uri: Uri? = null
    var enabled: Boolean = false
    /**
     * Stays null until createPayload runs.
     */
    var payload: p_2? = null

    init {
        HashMap<Any, Any>()
        HashMap<Any, Any>()
    }

    val completionCallbacks = ArrayList<Any>()
    val seen = LinkedHashSet<Any>()

    // Builds the payload from the two identifiers given at construction.
    fun createPayload() {
        // Either identifier may be null here, since both constructor parameters are nullable.
        val request = p_2()
        request.b = q.b(callback)
        request.c = q.b(asset)
        payload = request
    }
}
