/*
 * Push notification kinds; NotificationFactory matches the lowercase name.
 */
package app.notification

internal enum class NotificationType {
    ANNOUNCEMENT,
    LOYALTY,
    CHAT
}
