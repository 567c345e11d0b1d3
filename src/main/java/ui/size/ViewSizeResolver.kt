package ui.size

import android.view.View

/**
 * A [SizeResolver] backed by a [view].
 */
interface ViewSizeResolver<out T : View> : SizeResolver {

    /** The [View] whose size is resolved. */
    val view: T

    fun isAttached(): Boolean
}
