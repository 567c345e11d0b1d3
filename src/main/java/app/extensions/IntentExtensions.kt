/*
 * Turns broadcasts into a Flow, builds launch PendingIntents and opens the deep-link screen. Each
 * collection of registerReceiverAsFlow registers its own FlowBroadcastReceiver, which pushes every
 * matching Intent into the flow's channel. That receiver stays registered until the collector
 * stops. getServicePendingIntent passes no class to getLaunchPendingIntent, so the package's
 * launch activity is used.
 */
package app.extensions

import android.app.Activity
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

public fun Array<String>.registerReceiverAsFlow(context: Context): Flow<Intent> {
    return callbackFlow {
        // The receiver uses trySendBlocking on this scope, so onReceive waits while the channel
        // buffer is full.
        val flowBroadcastReceiver = FlowBroadcastReceiver(this)
        val intentFilters = IntentFilter()
        this@registerReceiverAsFlow.forEach { action: String -> intentFilters.addAction(action) }

        // The flag Context.RECEIVER_NOT_EXPORTED has the value 0x4 and
        // is available from API level 33. It keeps the receiver from being
        // exported to other applications on the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                flowBroadcastReceiver, intentFilters, Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(flowBroadcastReceiver, intentFilters)
        }

        // Suspends until collection ends, then unregisters, so the context no longer holds the
        // receiver.
        awaitClose { context.unregisterReceiver(flowBroadcastReceiver) }
    }
}

fun Service.getServicePendingIntent(): PendingIntent {
    return applicationContext.getLaunchPendingIntent()
}

fun Context.getLaunchPendingIntent(c: Class<*>? = null): PendingIntent {
    // getLaunchIntentForPackage can return null, which is why the next steps use safe calls.
    val intent = if (c == null) packageManager.getLaunchIntentForPackage(packageName) else Intent(this, c)
    intent?.setPackage(null)
    intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    val flag = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_IMMUTABLE
        else -> PendingIntent.FLAG_UPDATE_CURRENT
    }
    // Request code 0 with FLAG_UPDATE_CURRENT makes calls for the same target share one
    // PendingIntent, updated in place.
    return PendingIntent.getActivity(this, 0, intent, flag)
}

fun Activity.openDeepLink(
    deeplink: String,
    inAppRouting: Boolean = false,
    isPdf: Boolean = false
) {
    startActivity(
        // The deep-link screen is named by its class name, so these extensions do not depend on it.
        Intent().setClassName(this, "com.lorvonix.ui.deeplink.DeepLinkActivity").apply {
            data = Uri.parse(deeplink)
            action = Intent.ACTION_VIEW
            putExtra("in_app_routing", inAppRouting)
            putExtra("argIsPdf", isPdf)
            // Assigning flags replaces any set before, leaving only NO_ANIMATION.
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        },
        null
    )
}
