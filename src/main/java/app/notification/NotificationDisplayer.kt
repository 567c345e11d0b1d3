/*
 * Builds and posts system notifications and publishes deep-link query parameters as one-shot
 * Bundle events. showNotification turns an InnerNotification into an UploadSession with a
 * high-priority channel. notify then calls buildNotification, which adds the channel, actions and
 * a tap intent that opens SplashActivity in a fresh task, and posts the result only when
 * notifications are enabled. emitDeepLink feeds the events flow. updatePushInfo sends push
 * registration data through a use case, and that use case is resolved on first need.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import channels.NotificationChannelHelper
import services.MobileServices
import services.ServiceProvider
import app.eventflow.EventFlow
import events.Event
import app.feedback2.ResourceProvider
import app.flowfactory.mutableEventFlow
import app.flowutil.asEventFlow
import dagger.Lazy
import app.upload.UploadSession
import com.lorvonix.R
import com.lorvonix.data.model.entity.InnerNotification
import com.lorvonix.domain.model.parammodel.UpdatePushInfoParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.updatepushinfo.UpdatePushInfoUseCase
import com.lorvonix.ui.deeplink.DeepLinkIntentFactory
import com.lorvonix.ui.splash.SplashActivity
import kotlin.random.Random

class NotificationDisplayer(
    private val context: Context,
    private val resourceProvider: ResourceProvider,
    private val notificationChannel: NotificationChannelHelper,
    private val deviceController: MobileServices,
    private val lazyUpdatePushInfoUseCase: Lazy<UpdatePushInfoUseCase>
) {

    /**
     * The Dagger Lazy is only resolved when updatePushInfo first reaches the use case.
     */
    private val lazyUpdatePushInfo = lazy { lazyUpdatePushInfoUseCase.get() }
    private val mutableEvents = mutableEventFlow<Event<Bundle>>(1, 2)
    /**
     * A read-only view of mutableEvents for collectors.
     */
    val events: EventFlow<Event<Bundle>> = asEventFlow(mutableEvents)
    val notificationManager = NotificationManagerCompat.from(context)

    fun buildNotification(notification: UploadSession, pendingIntent: PendingIntent?): Notification {
        val priority = notification.listener

        // The session's listener supplies the channel, so the builder and
        // notificationChannel.build use the same priority.
        val channelId = priority.channelId

        val builder = NotificationCompat.Builder(context, channelId).apply {
            setContentTitle(notification.title)
            setContentText(notification.content)

            setSmallIcon(R.mipmap.notification_icon)
            setOngoing(notification.enabled)
            setAutoCancel(true)
            notification.payload?.let { setStyle(it) }

            notification.completionCallbacks.forEach { addAction(it) }

            // When the caller passes no PendingIntent, tapping opens SplashActivity with the
            // session's uri as data.
            setContentIntent(pendingIntent ?: notification.uri.withSplashStack(context).let { intent ->
                val flag = when {
                    // Android 12 and later require an explicit mutability flag. On Android 14 and
                    // later, a mutable PendingIntent built from this intent also needs
                    // FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT. Request code 0 with FLAG_UPDATE_CURRENT
                    // reuses one PendingIntent and replaces its extras each time.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    else -> PendingIntent.FLAG_UPDATE_CURRENT
                }
                PendingIntent.getActivity(context, 0, intent, flag)
            })
        }

        return notificationChannel.build(builder, priority).apply {
            // Each entry in seen is ORed into the built Notification's flags, after the channel
            // helper has produced it.
            notification.seen.forEach { flag ->
                flags = flags or flag.toInt()
            }
        }
    }

    private fun Uri?.withSplashStack(context: Context): Intent {
        // NEW_TASK together with CLEAR_TASK clears the existing task before SplashActivity starts.
        val flags = intArrayOf(
            Intent.FLAG_ACTIVITY_NEW_TASK,
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        )

        val intent = Intent(context, SplashActivity::class.java).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)

            action = Intent.ACTION_VIEW

            flags.forEach { addFlags(it) }

            // A null Uri leaves the intent without data.
            this@withSplashStack?.let { data = it }
        }

        return intent
    }

    internal suspend fun emitDeepLink(notification: InnerNotification) {
        // The notification path is parsed as a Uri, and its query parameters become the Bundle
        // carried by the event.
        mutableEvents.emit(
            Event(with(DeepLinkIntentFactory.DeepLinkParser) { notification.path.toUri().parseQueryParameters() })
        )
    }

    fun notify(notification: UploadSession, id: Int, pendingIntent: PendingIntent?) {
        with(notificationManager) {
            // The notification is always built, but it is posted only if the user has
            // notifications enabled; otherwise it is dropped silently.
            buildNotification(notification, pendingIntent).takeIf { areNotificationsEnabled() }
                ?.let { notify(id, it) }
        }
    }

    fun showNotification(notification: InnerNotification) {
        val title = notification.title ?: resourceProvider.getString(R.string.app_name)
        // A notification without a message is never shown, while a missing title falls back to the
        // app name.
        val message = notification.message ?: return

        val session = UploadSession(ChannelPriority.HIGH, title, message).apply {
            createPayload()
            uri = notification.path.toUri()
        }

        // A random id in 1000 until 111110 keeps separate notifications apart, but if two ids
        // happen to match, the later one replaces the earlier.
        val id = Random.Default.nextInt(1000, 111110)
        notify(session, id, null)
    }

    /**
     * Sends the push info to the backend, but only when [provider] is the device's current provider.
     */
    suspend fun updatePushInfo(provider: ServiceProvider, registeredProvider: String) {
        // Calls for any provider other than the device's current one are ignored.
        if (provider == deviceController.getProvider()) {
            lazyUpdatePushInfo.value.executeApi(
                UpdatePushInfoParamModel(registeredProvider, provider.label)
            )
        }
    }

    /**
     * Holds the importance, channel id and visible channel name for each notification channel.
     */
    enum class ChannelPriority(
        val importance: Int,
        val channelId: String,
        val channelName: String
    ) {
        HIGH(
            NotificationManager.IMPORTANCE_MAX,
            "channel_high",
            "SampleCab High Notifications"
        ),
        LOW(
            NotificationManager.IMPORTANCE_LOW,
            "channel_low",
            "SampleCab Low Notifications"
        ),
        DEFAULT(
            NotificationManager.IMPORTANCE_DEFAULT,
            "channel_default",
            "SampleCab Default Notifications"
        )
    }
}
