package com.dranebex.ui.utils.helpers

import android.app.NotificationManager
import android.content.Context
import com.dranebex.core.providers.KusPushNotification
import com.dranebex.core.utils.log.KusLog
import com.google.firebase.messaging.RemoteMessage

/**
 * Shows the chat's push messages. A push is the chat's when its data carries the chat marker key.
 */
object KusNotificationService {

    private const val KEY_SOURCE = "source"
    private const val SOURCE_VALUE = "dranebex"
    private const val KEY_TITLE = "title"
    private const val KEY_BODY = "body"
    private const val KEY_CONVERSATION_ID = "conversationId"

    /**
     * Shows the notification for a chat push and returns true; returns false for any other push,
     * which is left to the app.
     */
    fun onMessageReceived(remoteMessage: RemoteMessage, context: Context): Boolean {
        val data = remoteMessage.data
        if (data[KEY_SOURCE] != SOURCE_VALUE) {
            return false
        }
        val body = data[KEY_BODY] ?: remoteMessage.notification?.body
        if (body == null) {
            KusLog.kusLogDebug("Chat push without text, not shown")
            return true
        }
        val pushNotification = KusPushNotification(
            title = data[KEY_TITLE] ?: remoteMessage.notification?.title,
            displayText = body,
            conversationId = data[KEY_CONVERSATION_ID]
        )
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.sendDranebexChatNotification(pushNotification, context.applicationContext, null)
        return true
    }
}
