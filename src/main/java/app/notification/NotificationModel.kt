package app.notification

/**
 * An in-app notification as a screen shows it: its title and message.
 */
data class NotificationModel(
    val title: String?,
    val message: String?
)
