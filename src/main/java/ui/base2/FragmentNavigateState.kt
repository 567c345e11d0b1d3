/*
 * Fragment counterpart of navigateActivityState, run by BaseDialogFragment.actionHandler once the
 * fragment is resumed. Dismiss and Cancel act on the host activity and are skipped when the
 * fragment has none. Clear goes through the fragment's navigator, which needs a
 * FragmentContainer-annotated activity.
 */
package ui.base2

import androidx.databinding.ViewDataBinding
import app.viewmodel2.BaseViewModel2
import events.Command

internal fun BaseDialogFragment.navigateFragmentState(state: Command) {
    when (state) {
        Command.Dismiss -> {
            activity?.run {
                onBackPressed()
            }
        }
        Command.Cancel -> {
            activity?.run {
                finish()
            }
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
