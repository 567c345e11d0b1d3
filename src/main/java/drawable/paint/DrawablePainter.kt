/*
 * Draws an Android Drawable, passing alpha, color filter and layout direction on to it and
 * resizing its bounds on every draw. DrawableCallback bumps invalidateCount and refreshes
 * intrinsicSize when the drawable invalidates, and i() reads invalidateCount so those bumps cause
 * a redraw. b() attaches the callback and starts animation, and c() and d() undo that.
 */
package drawable.paint

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View.LAYOUT_DIRECTION_LTR
import android.view.View.LAYOUT_DIRECTION_RTL
import B1.H_2
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.StructuralEqualityPolicy
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(
    internal val drawable: Drawable,
) : E1.b_2(), RememberObserver {

    /**
     * Starts at 0, and only its changes matter: DrawableCallback increments it and i() reads it.
     */
    internal val invalidateCount: MutableState<Int> = Gh.b_2.k( 0, StructuralEqualityPolicy.a)

    internal val intrinsicSize: MutableState<A1.k> = Gh.b_2.k(A1.k(drawable.computeIntrinsicSize()), StructuralEqualityPolicy.a)

    private val callback by lazy { DrawableCallback(this) }

    /**
     * An intrinsic dimension of -1 means the drawable has none, so it keeps its bounds until i()
     * sets them.
     */
    init {
        // Update the drawable's bounds to match the intrinsic size
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun a( alpha: Float): Boolean {
        // Maps 0..1 to 0..255 with clamping: 0.5 gives 128, and 1.2 gives 306, which is clamped to
        // 255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun e( colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun f( layoutDirection: LayoutDirection) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawable.setLayoutDirection(
                when (layoutDirection) {
                    LayoutDirection.Ltr -> LAYOUT_DIRECTION_LTR
                    LayoutDirection.Rtl -> LAYOUT_DIRECTION_RTL
                }
            )
        }
    }

    override fun h(): Long = intrinsicSize.value.a

    override fun b() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun c() {
        d()
    }

    override fun d() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    /**
     * The bounds follow the draw size on each call, and canvas.l() and canvas.i() are paired in
     * try/finally so i() runs even if draw throws.
     */
    override fun D1.g.i() {
        val canvas = M0().c()
        invalidateCount.value // Read to invalidate the drawable.
        val width = A1.k.d(this.b()).roundToInt()
        val height = A1.k.b(this.b()).roundToInt()
        drawable.setBounds(0, 0, width, height)
        try {
            canvas.l()
            drawable.draw(H_2.a(canvas))
        } finally {
            canvas.i()
        }
    }
}
