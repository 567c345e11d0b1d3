/*
 * A bitmap with its anchor: anchorY is given for each icon, while anchorX is always 0.5.
 */
package widget.map

import android.graphics.Bitmap

class MapIcon(
    val bitmap: Bitmap,
    val anchorY: Float,
) {
    val anchorX: Float = 0.5f
}
