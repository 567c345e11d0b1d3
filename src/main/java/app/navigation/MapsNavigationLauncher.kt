package app.navigation

import com.yandex.mapkit.geometry.Point
import app.intent.NavigationLauncher
import app.extensions.toCoordinateString

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Google Maps navigasyon intent'ini başlatan launcher.
 * Context bağımlılığını kapsüller.
 */
class MapsNavigationLauncher(private val context: Context) : NavigationLauncher {

    override fun openRoute(from: Point, to: Point?): Boolean {
        val location = to
        val package_ = "com.google.android.apps.maps"
        // With a destination, from becomes a waypoint on the way to it. Without one, from itself
        // is the destination. mode=d asks for driving.
        val intentUri = if (location != null) {
            "google.navigation:q=" + app.location2.LatLon(location.latitude, location.longitude).toCoordinateString() + "&waypoints=" + app.location2.LatLon(from.latitude, from.longitude).toCoordinateString() + "&mode=d"
        } else {
            "google.navigation:q=" + app.location2.LatLon(from.latitude, from.longitude).toCoordinateString() + "&mode=d"
        }

        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(intentUri))
            .setPackage(package_)

        val startedPrimaryIntent =
            NavigationLauncher.IntentLauncher.startIntentIfResolvable(context, mapIntent)
        if (startedPrimaryIntent) return true

        // Reached when the Maps intent could not be started. This falls back to showing the
        // destination (from itself when there is none).
        return NavigationLauncher.IntentLauncher.openMapLocation(context, to ?: from)
    }
}
