package drawable.paint

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

/**
 * Lazily create the main thread [Handler] only when something is actually posted to it.
 */
internal object MainHandler {

    /**
     * Created on first access. Posts always run on the main looper, whichever thread calls.
     */
    val current by lazy { Handler(Looper.getMainLooper()) }
}

/**
 * The packed intrinsic size of this drawable, or an unspecified size when it has none.
 */
internal fun Drawable.computeIntrinsicSize(): Long =
    if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        // A negative intrinsic width or height means the drawable has no fixed size, so the size
        // stays unspecified.
        A1.l_2.b(intrinsicWidth, intrinsicHeight)
    } else {
        A1.k.c
    }
