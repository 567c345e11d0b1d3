/*
 * Sets up the chat notification channel and posts chat push notifications on it. On API 26 and
 * above, createDranebexNotificationChannel has to run before sendDranebexChatNotification, because
 * the send path posts to the same channel id string resource and the system drops posts to a
 * channel that does not exist. The send path hashes the message into one id and uses it as the
 * notification id, the PendingIntent request code and an extra. It then resolves the icon and
 * title, picks a messaging style or plain text, and posts.
 */
package com.dranebex.ui.utils.helpers

import io.noties.markwon.Markwon

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap

import com.dranebex.core.providers.KusPushNotification
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.R

import java.util.Calendar

/**
 * Registers the channel with name, description and id from string resources; calling it again with
 * the same id keeps the existing channel's user-visible settings.
 */
internal fun Application.createDranebexNotificationChannel() {
    // Channels exist only from API 26; below that this does nothing and the builder's channel id
    // is ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val name = resources.getString(R.string.kus_channel_name)
        val description = resources.getString(R.string.kus_channel_description)
        val channelId = resources.getString(R.string.kus_channel_id)
        val channel = NotificationChannel(
            channelId,
            name,
            NotificationManager.IMPORTANCE_DEFAULT,
        )
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setShowBadge(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        channel.vibrationPattern = longArrayOf(0L)
        channel.description = description
        // If the service is unavailable the cast yields null and no channel is created.
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.createNotificationChannel(channel)
    }
}

internal fun NotificationManager.sendDranebexChatNotification(
    pushNotification: KusPushNotification,
    applicationContext: Context,
    builder: TaskStackBuilder?,
) {
    // Identical text and conversation give the same id, so a repeat replaces the earlier
    // notification: text "Hi" in conversation "c1" always hashes "Hi-c1". Different pairs can
    // still collide, since hashCode is 32-bit.
    val uniqueMessageHash =
        "${pushNotification.displayText}-${pushNotification.conversationId}".hashCode()
    val bundle = Bundle()
    bundle.putString("openConversationWithId", pushNotification.conversationId)
    bundle.putString("openNewConversationWithDefaultMessage", null)
    bundle.putBoolean("show_chat", true)
    bundle.putBoolean("from_push_notification", true)
    // The opened screen gets the same id that notify uses below.
    bundle.putInt("pushNotificationId", uniqueMessageHash)
    val intent = Intent()
    // The target activity comes from a string resource, so it is chosen by resources rather than
    // by a class reference.
    intent.setClassName(
        applicationContext,
        applicationContext.resources.getString(R.string.kus_notification_activity),
    )
    intent.putExtras(bundle)
    // FLAG_IMMUTABLE is only added from API 23, the first level where it exists.
    val flag =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    // Each notification's request code is its id: extras are ignored when matching, so a shared code
    // would let UPDATE_CURRENT give an earlier notification this one's extras. With a builder,
    // the activity's parent stack is added before it; without one, only the activity opens.
    val pendingIntent = builder?.run {
        addNextIntentWithParentStack(intent)
        getPendingIntent(uniqueMessageHash, flag)
    } ?: PendingIntent.getActivity(
        applicationContext, uniqueMessageHash, intent, flag
    )
    val ts = Calendar.getInstance().timeInMillis
    // A missing icon gives null, which leaves out both the large icon and the messaging style
    // below.
    val drawable = try {
        applicationContext.packageManager.getApplicationIcon(applicationContext.packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        KusLog.kusLogDebug("Error getting app icon from package manager")
        null
    }
    val bmp = drawable?.toBitmap()
    // With no title, the app label plus the chat string is used; if the label lookup fails,
    // appName is empty and the title begins with a space.
    val title = if (pushNotification.title.isNullOrEmpty()) {
        val appName = try {
            applicationContext.packageManager
                .getApplicationLabel(
                    applicationContext.packageManager
                        .getApplicationInfo(applicationContext.applicationInfo.packageName, 0)
                ) as String
        } catch (e: PackageManager.NameNotFoundException) {
            KusLog.kusLogDebug("Error getting app name from package manager")
            ""
        }
        "$appName ${applicationContext.getString(R.string.kus_chat)}"
    } else {
        pushNotification.title
    }
    // The style needs a bitmap because the sender Person carries it as its icon; without one, the
    // plain title and text branch is used.
    var messagingStyle: NotificationCompat.MessagingStyle? = null
    if (bmp != null) {
        // The sender is named with the resolved title, so the title shows as the message author.
        val me = Person.Builder().setName(title).setIcon(
            IconCompat.createWithBitmap(bmp)
        ).build()
        messagingStyle = NotificationCompat.MessagingStyle(me)
        val message = NotificationCompat.MessagingStyle.Message(
            Markwon.create(applicationContext).toMarkdown(pushNotification.displayText.trim()),
            ts,
            me,
        )
        messagingStyle.addMessage(message)
    }
    val builderCompat = NotificationCompat.Builder(
        applicationContext,
        applicationContext.resources.getString(R.string.kus_channel_id),
    ).apply {
        setSmallIcon(R.drawable.ic_kus_chat_notification)
        setLargeIcon(bmp)
        setContentIntent(pendingIntent)
        setAutoCancel(true)
        if (messagingStyle != null) {
            setStyle(messagingStyle)
        } else {
            // Only the raw title is used here, so a null title leaves the content title unset and
            // the app-name fallback is not applied.
            pushNotification.title?.let { title ->
                setContentTitle(
                    Markwon.create(applicationContext).toMarkdown(title.trim())
                )
            }
            setContentText(Markwon.create(applicationContext).toMarkdown(pushNotification.displayText.trim()))
        }
    }
    try {
        // Posting with an id already shown replaces that notification; failures are logged and not
        // rethrown.
        notify(
            uniqueMessageHash,
            builderCompat.build(),
        )
    } catch (e: Exception) {
        KusLog.kusLogInfo("Error showing push notification", e)
    }
}
