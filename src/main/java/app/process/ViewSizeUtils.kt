package app.process

import android.view.ViewGroup
import ui.size.Dimension
import ui.size.Size
import ui.size.ViewSizeResolver

/**
 * Reads the size a [ViewSizeResolver]'s view has now. A side is taken from the layout params first,
 * then from the laid-out view; WRAP_CONTENT leaves it undefined. While a side is still unknown the
 * result is null, and the caller waits for the next layout. With isAttached the padding is left out.
 */
object ViewSizeUtils {

    @JvmStatic
    fun getSize(resolver: ViewSizeResolver<*>): Size? {
        val view = resolver.view
        val horizontalPadding = if (resolver.isAttached()) view.paddingLeft + view.paddingRight else 0
        val verticalPadding = if (resolver.isAttached()) view.paddingTop + view.paddingBottom else 0
        val width = getDimension(view.layoutParams?.width ?: -1, view.width, horizontalPadding) ?: return null
        val height = getDimension(view.layoutParams?.height ?: -1, view.height, verticalPadding) ?: return null
        return Size(width, height)
    }

    private fun getDimension(paramSize: Int, viewSize: Int, paddingSize: Int): Dimension? {
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) return Dimension.Undefined
        val insetParamSize = paramSize - paddingSize
        if (insetParamSize > 0) return Dimension.Px(insetParamSize)
        val insetViewSize = viewSize - paddingSize
        if (insetViewSize > 0) return Dimension.Px(insetViewSize)
        return null
    }
}
