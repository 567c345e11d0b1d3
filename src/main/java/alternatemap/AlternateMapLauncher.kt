package alternatemap

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.intent.NavigationLauncher
import com.yandex.mapkit.geometry.Point

/**
 * Launcher for the Yandex navigation choice: builds the route in Yandex Navigator, and falls back
 * to whatever app shows a geo: location when the navigator is not installed.
 */
class AlternateMapLauncher(private val context: Context) : NavigationLauncher {

    override fun openRoute(from: Point, to: Point?): Boolean {
        // With a destination, from is passed as a via point on the way to it. Without one, from
        // itself is the destination.
        val target = to ?: from
        val builder = Uri.parse("yandexnavi://build_route_on_map").buildUpon()
            .appendQueryParameter("lat_to", target.latitude.toString())
            .appendQueryParameter("lon_to", target.longitude.toString())
        if (to != null) {
            builder.appendQueryParameter("lat_via_0", from.latitude.toString())
                .appendQueryParameter("lon_via_0", from.longitude.toString())
        }
        val intent = Intent(Intent.ACTION_VIEW, builder.build()).setPackage("ru.yandex.yandexnavi")
        if (NavigationLauncher.IntentLauncher.startIntentIfResolvable(context, intent)) return true
        return NavigationLauncher.IntentLauncher.openMapLocation(context, target)
    }
}
