package app.intent

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yandex.mapkit.geometry.Point

/**
 * Opens turn-by-turn navigation in an external maps app.
 */
interface NavigationLauncher {

    /**
     * Returns true when an external app was started for the route.
     */
    fun openRoute(from: Point, to: Point?): Boolean

    object IntentLauncher {

        /**
         * Starts the intent only when some installed app can handle it.
         */
        @JvmStatic
        fun startIntentIfResolvable(context: Context, intent: Intent): Boolean {
            if (intent.resolveActivity(context.packageManager) == null) return false
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return try {
                context.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        }

        /**
         * Shows the location in whatever app handles geo: URIs.
         */
        @JvmStatic
        fun openMapLocation(context: Context, location: Point): Boolean {
            val uri = Uri.parse("geo:${location.latitude},${location.longitude}?q=${location.latitude},${location.longitude}")
            return startIntentIfResolvable(context, Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
