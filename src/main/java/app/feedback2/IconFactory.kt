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
}
