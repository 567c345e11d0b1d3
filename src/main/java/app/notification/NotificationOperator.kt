package app.notification

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands in-app notifications to the screens collecting [notifications] at the time they are posted.
 */
class NotificationOperator {

    private val _notifications = MutableSharedFlow<NotificationModel>(replay = 0, extraBufferCapacity = 16)
    val notifications: SharedFlow<NotificationModel> = _notifications.asSharedFlow()

    fun post(notification: NotificationModel) {
        _notifications.tryEmit(notification)
    }
}
