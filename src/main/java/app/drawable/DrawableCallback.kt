package app.drawable

import android.graphics.drawable.Drawable

/**
 * Callback that receives a [Drawable].
 * */
interface DrawableCallback {
    /**
     * @param drawable the received [Drawable]
     * */
    fun onDrawableReady(drawable: Drawable)
}
