package legalinfo

import android.view.View
import ui.pelnelin.registration.PelneLinRegistrationFragment

/**
 * Click handler shared by screens; [kind] picks the action and [target] must be the screen that
 * action belongs to. Kind 1: the soft-POS application button applies for and activates the POS.
 */
class ClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as PelneLinRegistrationFragment).viewModel.activatePos()
        }
    }
}
