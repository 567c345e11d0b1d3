package channels

import android.app.Notification
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.notification.NotificationDisplayer

/**
 * Before API 26 there are no channels: nothing is created at start, and each notification carries
 * the priority that matches its channel's importance.
 */
internal class NotificationChannelHelperLegacy : NotificationChannelHelper {

    override fun build() = Unit

    override fun build(builder: NotificationCompat.Builder, priority: NotificationDisplayer.ChannelPriority): Notification {
        builder.priority = when (priority.importance) {
            NotificationManager.IMPORTANCE_MAX -> NotificationCompat.PRIORITY_MAX
            NotificationManager.IMPORTANCE_HIGH -> NotificationCompat.PRIORITY_HIGH
            NotificationManager.IMPORTANCE_LOW -> NotificationCompat.PRIORITY_LOW
            NotificationManager.IMPORTANCE_MIN -> NotificationCompat.PRIORITY_MIN
            else -> NotificationCompat.PRIORITY_DEFAULT
        }
        return builder.build()
    }
}
