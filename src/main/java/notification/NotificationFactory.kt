package notification

import com.google.gson.Gson
import com.lorvonix.data.model.entity.InnerNotification

private val gson = Gson()

/**
 * Reads a push message's data pairs into a notification. A payload with an announcementId is an
 * announcement (whose text comes under "t"); any other is a simple notification.
 */
fun createNotification(payload: Map<String, String>): InnerNotification {
    val type = if (payload.containsKey("announcementId")) {
        InnerNotification.AnnouncementNotification::class.java
    } else {
        InnerNotification.SimpleNotification::class.java
    }
    return gson.fromJson(gson.toJsonTree(payload), type)
}
