package compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Thin wrapper over the system NotificationManager for the channel calls, which exist from
 * API 26.
 */
@RequiresApi(Build.VERSION_CODES.O)
class NotificationManagerWrapper(context: Context) {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Creating a channel that already exists only updates its name; its importance stays as the
     * user left it.
     */
    fun createNotificationChannel(channel: NotificationChannel) {
        notificationManager.createNotificationChannel(channel)
    }
}
