/*
 * Body that SnackbarContent passes to r1.b_2.b. On each draw it adjusts the object getWindow_2()
 * returns from the host View's parent, then draws the message with
 * DialogButtonLayouts.dialogButtons or DialogContents.DialogContent, chosen by isDialog. Both
 * calls get message through orEmpty, along with the same modifier, placement, button configs and
 * click callbacks.
 */
package app.snackbar

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import android.view.View
import app.extensions.orEmpty

class SnackbarDialogContent(
    val isDialog: Boolean,
    val message: String,
    val modifier: androidx.compose.ui.g,
    val colors: ButtonPlacement,
    val primaryAction: DialogButtonConfig,
    val onPrimaryClick: () -> Unit,
    val secondaryAction: DialogButtonConfig,
    val onSecondaryClick: () -> Unit,
    val duration: Int?,
    val layout: IconType,
    val actionLabel: String
) : Function2<j1.h, Int, Unit> {

    override fun invoke(composer: j1.h, changed: Int) {
        if ((changed and 3) == 2 && composer.i()) {
            composer.C()
            return
        }
        // The parent is found by a safe cast, so if it is not an n2.q both window calls are
        // skipped and drawing still goes on.
        val dialogWindow = (composer.e(AndroidCompositionLocals_androidKt.f_3) as View).parent as? n2.q
        val dialog = dialogWindow?.getWindow_2()
        dialog?.setDimAmount(0.7f)
        val dialogWindowProvider = (composer.e(AndroidCompositionLocals_androidKt.f_3) as View).parent as? n2.q
        val dialog2 = dialogWindowProvider?.getWindow_2()
        dialog2?.addFlags(2)
        // Only DialogContent receives duration, layout and actionLabel.
        if (isDialog) {
            composer.t(-1979621913)
            DialogButtonLayouts.dialogButtons(
                orEmpty(message),
                modifier, colors, primaryAction, onPrimaryClick,
                secondaryAction, onSecondaryClick, composer, 0
            )
            composer.H()
        } else {
            composer.t(-1979188378)
            DialogContents.DialogContent(
                duration, layout, actionLabel,
                orEmpty(message), modifier, colors, primaryAction, onPrimaryClick,
                secondaryAction, onSecondaryClick, composer, 0)
            composer.H()
        }
    }
}
