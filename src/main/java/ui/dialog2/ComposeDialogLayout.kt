/*
 * Hosts composable content in a view that exposes its dialog Window through DialogWindowProvider.
 * Measuring either passes the given specs on or caps both sides at the screen size. Layout then
 * sizes the window to the first child's measured size, so measuring must run before layout for the
 * window to match.
 */
package ui.dialog2

import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.platform.AbstractComposeView
import android.content.Context
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composer
import androidx.compose.runtime.StructuralEqualityPolicy
import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

class ComposeDialogLayout(context: Context, override val window: Window): AbstractComposeView(context), DialogWindowProvider {
    private val contentState: MutableState<Function2<Composer, Int, Unit>> =
        SnapshotStateKt.k(ComposeSingletons.composableLambda, StructuralEqualityPolicy.a)

    /**
     * Runs whatever contentState holds. Then, if composer.a0() returns an object, it stores in
     * that object's d a lambda that calls this method again with changed or-ed with 1.
     */
    override fun a(changed: Int, parentComposer: Composer) {
        val composer = parentComposer.h(1735448596)
        contentState.getValue().invoke(composer, 0)
        val w = composer.a0()
        if (w != null) {
            w.d = { nextComposer: Composer, _: Int -> this.a(Aj.e.L(changed or 1), nextComposer) }
        }
    }

    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    // When false, the content is measured against the screen size and the window follows its size.
    var wrapContent: Boolean = false

    override fun e(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (wrapContent) {
            super.e(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Screen pixels are density times dp, for example 2.75 × 392 dp rounds to 1078 px; AT_MOST
        // lets the content come out smaller.
        val maxSupportedWidth: Int =
            (context.resources.displayMetrics.density * context.resources.configuration.screenWidthDp).roundToInt()
        val maxSupportedHeight: Int =
            (context.resources.displayMetrics.density * context.resources
                .configuration.screenHeightDp).roundToInt()
        super.e(
            View.MeasureSpec.makeMeasureSpec(maxSupportedWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(maxSupportedHeight, View.MeasureSpec.AT_MOST),
        )
    }

    override fun d(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        changed: Boolean,
    ) {
        super.d(left, top, right, bottom, changed)
        if (!wrapContent) {
            // With no child, the window keeps its current size.
            val firstChild = getChildAt(0) ?: return
            // Resize the window to the measured content.
            window.setLayout(firstChild.measuredWidth, firstChild.measuredHeight)
        }
    }
}
