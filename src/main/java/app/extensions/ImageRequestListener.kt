package app.extensions

import android.graphics.drawable.Drawable

/**
 * The callback for loadImageWithCallback when the caller needs no more than the image itself:
 * Glide has already put the drawable into the ImageView, so nothing is left to do.
 */
class ImageRequestListener : (Drawable) -> Unit {
    override fun invoke(resource: Drawable) {
    }
}
