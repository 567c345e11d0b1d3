/*
 * Builds and shows a warning dialog through the view model's dialog manager, and wraps that call
 * as a suspend function object taking Unit so execute can run it once the request has finished.
 */
package app.ui.login

import kotlin.coroutines.Continuation
import com.lorvonix.R
import app.dialog2.DialogFactory
import app.dialog.button.DialogButton
import app.ui.login.LoginActionRunner as ErrorDialogAction

         /**
          * Shows a non-cancelable warning dialog with a single button.
          */
         internal fun SuggestDriverViewModel.suggestDriverError() {
            // apply sets the builder's fields in place and returns it, so show receives the fully
            // configured builder together with the false flag.
            dialogManager.show(DialogFactory.DialogBuilder().apply {
               iconRes = R.drawable.ic_warning
               tintRes = R.color.colorRed
               // With cancelable and outsideTouch both false, the single positive button, which
               // dismisses, is the exit this builder is given.
               cancelable = false
               outsideTouch = false
               title = resources.getString(R.string.suggest_driver_error_case_title)
               // The button's callback invokes a LoginActionRunner built from this view model and
               // 0.
               positiveButton = DialogButton(
                  textRes = R.string.suggest_driver_error_case_button,
                  dismiss = true,
                  action = DialogButton.Action.Callback(ErrorDialogAction(this@suggestDriverError, 0)::invoke)
               )
            }, false)
         }

/**
 * [suggestDriverError] as the success callback the suggest-driver form hands to execute.
 */
internal class SuggestDriverErrorCoroutine(
    private val viewModel: SuggestDriverViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (Unit) -> Unit {
    /**
     * The Unit result is ignored, so every call shows the dialog.
     */
    override suspend fun invoke(result: Unit) = viewModel.suggestDriverError()
}
