package cancel.reason.ui

import android.content.Context
import gestures.SwipeTouchListener

// Cancels the auto-hide timer and hides the toast quickly
internal class TouchDismissListener(
    private val owner: AutoHideToast,
    context: Context
) : SwipeTouchListener(context) { override fun onSwipe() { owner.timer.cancel(); owner.fadeOut(100) } }
