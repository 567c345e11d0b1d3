/*
 * Applies a Command to the activity once PaymentNavigator.actionHandler finds it resumed. Dismiss
 * runs onBackPressed and Cancel finishes the activity. Clear pops the back stack to the tag, or
 * clears it when the tag is null or empty, and other commands do nothing.
 */
package ui.base2

import androidx.databinding.ViewDataBinding
import app.viewmodel2.BaseViewModel2
import events.Command

internal fun PaymentNavigator.navigateActivityState(state: Command) {
    when (state) {
        Command.Dismiss -> {
            onBackPressed()
        }
        Command.Cancel -> {
            finish()
        }
        is Command.Clear -> {
            with(navigator()) {
                state.tag?.run {
                    if (isEmpty()) {
                        clear()
                    } else {
                        popBackStack(this, state.includeMatch)
                    }
                } ?: clear()
            }
        }
        else -> {
        }
    }
}
