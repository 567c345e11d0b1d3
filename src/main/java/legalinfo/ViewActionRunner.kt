/*
 * An Action that calls resetState on the target, treating it as LegalInfoViewModel when type is 0
 * and as DocumentListViewModel otherwise.
 */
package legalinfo

import com.lorvonix.ui.application.documentlist.DocumentListViewModel
import app.viewmodel2.BaseViewModel2
import callback.Action

class ViewActionRunner(
    private val target: BaseViewModel2,
    private val type: Int,
) : Action {
    override fun run() {
        when (type) {
            // The `as` cast throws ClassCastException if the target does not match the type code.
            0 -> (target as LegalInfoViewModel).resetState()
            else -> (target as DocumentListViewModel).resetState()
        }
    }
}
