package app.ui.login

import com.lorvonix.R
import app.dialog2.DialogFactory
import app.dialog.button.DialogButton

         /**
          * Shows a non-cancelable warning dialog with a single button.
          */
         internal fun SuggestDriverViewModel.suggestDriverError() {
            // Back and outside touches cannot close this dialog; only its single button does,
            // dismissing it and resetting the form state.
            dialogManager.show(DialogFactory.DialogBuilder().apply {
               iconRes = R.drawable.ic_warning
               tintRes = R.color.colorRed
               cancelable = false
               outsideTouch = false
               title = resources.getString(R.string.suggest_driver_error_case_title)
               positiveButton = DialogButton(
                  textRes = R.string.suggest_driver_error_case_button,
                  dismiss = true,
                  action = DialogButton.Action.Callback { resetState() }
               )
            }, false)
         }
