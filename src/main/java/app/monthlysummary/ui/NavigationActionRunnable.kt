package app.monthlysummary.ui

import app.viewmodel2.BaseViewModel2

/**
 * A dialog button's action; kind 1 resets the screen's state (the contact form's "message sent"
 * dialog, confirmed).
 */
class NavigationActionRunnable(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        if (kind == 1) (target as BaseViewModel2).resetState()
    }
}
