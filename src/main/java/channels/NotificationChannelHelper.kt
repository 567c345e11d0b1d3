package channels

import android.app.Notification
import androidx.core.app.NotificationCompat
import app.notification.NotificationDisplayer

/**
 * Sets up the notification channels at app start and builds each notification for the channel of
 * its priority.
 */
interface NotificationChannelHelper {

    /**
     * Creates every channel of NotificationDisplayer.ChannelPriority.
     */
    fun build()

    fun build(builder: NotificationCompat.Builder, priority: NotificationDisplayer.ChannelPriority): Notification
}
