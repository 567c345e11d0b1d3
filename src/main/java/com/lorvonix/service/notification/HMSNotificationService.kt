/*
 * Handles Huawei push messages and token refreshes. Every payload map becomes a notification that
 * the injected displayer shows. For the "loyalty" type, a deep link is also emitted on the
 * injected coroutine scope. New tokens reach the displayer's push-info update, tagged with the
 * Huawei provider, only while the session is authenticated.
 */
package com.lorvonix.service.notification

import app.manager.SessionManager2
import app.notification.NotificationDisplayer
import app.notification.NotificationFactory.createNotification
import com.huawei.hms.push.RemoteMessage
import messaging.BaseHmsMessagingService
import services.ServiceProvider as PushProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HMSNotificationService : BaseHmsMessagingService() {

    @Inject
    internal lateinit var notificationOperator: NotificationDisplayer

    @Inject
    lateinit var sessionManager: SessionManager2

    @Inject
    lateinit var mainScope: CoroutineScope

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Unlike the Firebase handler, nothing is routed to an SDK helper, so every message goes
        // through createNotification.
        val notification = createNotification(remoteMessage.dataOfMap)
        if (notification.type == "loyalty") {
            mainScope.launch { notificationOperator.emitDeepLink(notification) }
        }
        notificationOperator.showNotification(notification)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // This method makes no AppConnect token call, and it drops the token when the session is
        // unauthenticated.
        if (sessionManager.isAuthenticated()) {
            mainScope.launch {
                notificationOperator.updatePushInfo(PushProvider.HUAWEI, token)
            }
        }
    }
}
