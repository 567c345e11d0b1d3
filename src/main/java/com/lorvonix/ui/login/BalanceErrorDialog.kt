package com.lorvonix.ui.login

import app.dialog.button.DialogButton
import app.dialog2.DialogFactory
import com.lorvonix.R
import java.util.Locale

/**
 * Shows the driver's balance after login in a dialog that only its button closes;
 * [onDismissListener] then decides how the login flow goes on.
 */
fun LoginActivity.showBalanceErrorDialog(balance: Double, onDismissListener: () -> Unit) {
    viewModel.dialogManager.show(
        DialogFactory.DialogBuilder().apply {
            iconRes = R.drawable.ic_login_error
            tintRes = R.color.selector_red_green
            cancelable = false
            outsideTouch = false
            title = getString(R.string.negative_balance_trip_badge_title)
            text = getString(R.string.negative_balance_trip_badge_description) +
                " (" + String.format(Locale.getDefault(), "%.2f", balance) + ")"
            positiveButton = DialogButton.positive(R.string.text_ok, true) { onDismissListener() }
        },
        false
    )
}
