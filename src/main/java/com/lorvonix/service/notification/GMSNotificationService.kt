/*
 * Handles Firebase push messages and token refreshes. Each data payload either goes to the
 * AppConnect receiver helper or becomes a notification that the injected displayer shows. A new
 * token always goes to AppConnect, and to the displayer's push-info update only while signed in.
 * All injected fields are lateinit, so they must be set before any callback runs.
 */
package com.lorvonix.service.notification

import app.manager.SessionManager2
import app.notification.NotificationDisplayer
import app.notification.NotificationFactory.createNotification
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.extensions.mobileservices.google.AppConnectFCMReceiverHelper
import com.valranix.appconnect.sdk.push.AppConnectPushUtil
import com.google.firebase.messaging.RemoteMessage
import messaging.BaseGmsMessagingService
import services.ServiceProvider as PushProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GMSNotificationService : BaseGmsMessagingService() {

    @Inject
    internal lateinit var notificationOperator: NotificationDisplayer

    @Inject
    lateinit var sessionManager: SessionManager2

    @Inject
    lateinit var mainScope: CoroutineScope

    @Inject
    lateinit var appConnect: AppConnect

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The base class handles the message first, before the payload is routed here.
        super.onMessageReceived(remoteMessage)
        val payload = remoteMessage.data
        // Dataroid payloads are handled by the AppConnect SDK itself
        if (AppConnectPushUtil.isPushPayloadBelongsToDataroid(payload)) {
            AppConnectFCMReceiverHelper.onMessageReceived(this, payload)
        } else {
            val notification = createNotification(payload)
            // Only the "loyalty" type emits a deep link. That launch is not awaited, so
            // showNotification is called without waiting for it.
            if (notification.type == "loyalty") {
                mainScope.launch { notificationOperator.emitDeepLink(notification) }
            }
            notificationOperator.showNotification(notification)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // AppConnect receives every new token, whether or not a user is signed in.
        appConnect.setPushToken(token)
        // When the session is not authenticated, the push-info update is skipped and the token is
        // not passed on to it.
        if (sessionManager.isAuthenticated()) {
            mainScope.launch {
                notificationOperator.updatePushInfo(PushProvider.GOOGLE, token)
            }
        }
    }
}
