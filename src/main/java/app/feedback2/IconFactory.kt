package app.feedback2

import android.content.Context
import app.extensions.drawableToBitmap
import widget.map.MapIcon

object IconFactory {

    /**
     * A new bitmap is built from the drawable on every call; nothing is cached.
     */
    fun createMapIcon(context: Context): MapIcon =
        MapIcon(context.drawableToBitmap(R.drawable.img_point_driver), 1F)

    /** The icon of the route's pin markers (pickup and stops). */
    fun createPinMarkerIcon(context: Context): MapIcon =
        MapIcon(context.drawableToBitmap(R.drawable.ic_map_pin), 1F)

    /** The icon of the driver's own location on the map, the same point as [createMapIcon]. */
    fun createLocationMarkerIcon(context: Context): MapIcon = createMapIcon(context)
}
