/*
 * Turns a push data map into an InnerNotification by re-serialising the map as JSON and parsing it
 * with Gson. The "type" field picks the concrete class, and a "deepLink" field, when present,
 * replaces the path.
 */
package app.notification

import json.JsonObjectHelper
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.entity.InnerNotification
import android.net.Uri

@Instrumented
internal object NotificationFactory {

    fun createNotification(data: Map<String, Any>): InnerNotification {
        val type = data["type"] as String?

        var notification = if (type == NotificationType.ANNOUNCEMENT.name.lowercase()) {
            val notification = GsonProvider.gson
                .fromJson(JsonObjectHelper(data).toString(), InnerNotification.AnnouncementNotification::class.java)
                .apply {
                    this.path =
                        "samplecab-driver://app/announcement?announcementId=$id&isRead=true&openFrom=notification"
                }
            notification as InnerNotification
        } else {
            GsonProvider.gson
                .fromJson(JsonObjectHelper(data).toString(), InnerNotification.SimpleNotification::class.java)
        }

        (data["deepLink"] as String?)?.let { deepLink ->
            notification.path = "$deepLink&title=${Uri.encode(notification.title)}&message=${Uri.encode(notification.message)}"
        }

        return notification
    }
}
