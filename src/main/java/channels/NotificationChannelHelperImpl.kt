package channels

import android.app.Notification
import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.notification.NotificationDisplayer
import compat.NotificationManagerWrapper

/**
 * API 26 and later: the channel carries the importance, so the builder only needs the channel id,
 * which it got when it was created.
 */
@RequiresApi(Build.VERSION_CODES.O)
internal class NotificationChannelHelperImpl(
    private val notificationManager: NotificationManagerWrapper
) : NotificationChannelHelper {

    override fun build() {
        NotificationDisplayer.ChannelPriority.values().forEach { priority ->
            notificationManager.createNotificationChannel(
                NotificationChannel(priority.channelId, priority.channelName, priority.importance)
            )
        }
    }

    override fun build(builder: NotificationCompat.Builder, priority: NotificationDisplayer.ChannelPriority): Notification {
        builder.setChannelId(priority.channelId)
        return builder.build()
    }
}
