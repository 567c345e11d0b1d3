/*
 * Shows or clears a high-priority upload notification under the fixed id 901 in response to socket
 * connection broadcasts. A timeout posts the broadcast's message, or a generic error text, with a
 * tap action that opens the app. A success cancels that notification.
 */
package com.lorvonix.receiver

import basereceiver.BaseSocketReceiver
import android.content.Context
import android.content.Intent
import app.extensions.getLaunchPendingIntent
import com.lorvonix.R
import app.notification.NotificationDisplayer
import app.upload.UploadSession as NotificationData
import javax.inject.Inject

class SocketTimeoutReceiver : BaseSocketReceiver() {

    @Inject internal lateinit var notificationOperator: NotificationDisplayer

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null) return

        when (intent?.action ?: return) {
            "com.lorvonix.receiver.SOCKET_CONNECTION_TIMEOUT" -> {
                val message = intent.extras?.getString(
                    "message",
                    null
                ) ?: context.getString(R.string.common_error_text)

                // A missing extras bundle gives false, and so does a bundle that lacks the key,
                // since getBoolean defaults to false.
                val sticky = intent.extras?.getBoolean(
                    "sticky"
                ) ?: false

                val title = context.getString(R.string.setting_app_info_uploading)

                val notificationData = NotificationData(
                    NotificationDisplayer.ChannelPriority.HIGH,
                    title,
                    message
                )
                notificationData.enabled = sticky
                notificationData.createPayload()

                notificationOperator.notify(
                    notificationData,
                    901,
                    context.getLaunchPendingIntent()
                )
            }

            "com.lorvonix.receiver.SOCKET_CONNECTION_SUCCESS" -> {
                // Uses the same id 901 as the timeout branch, with a null tag.
                notificationOperator.notificationManager.cancel(null, 901)
            }
        }
    }
}
