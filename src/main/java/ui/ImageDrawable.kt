package ui

import androidx.annotation.DrawableRes

/**
 * An image to draw, by where it comes from.
 */
sealed class ImageDrawable {

    /** A drawable resource of the app. */
    data class ResIcon(@DrawableRes val resId: Int) : ImageDrawable()
}
