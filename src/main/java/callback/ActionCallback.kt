package callback

import androidx.lifecycle.viewModelScope
import app.menu.MenuViewModel
import app.menu.runLogout
import kotlinx.coroutines.launch

/**
 * A dialog button's action. Type 3, the menu's logout confirmation, runs the logout in the menu
 * view model's scope, so the button returns at once.
 */
class ActionCallback(private val target: Any, private val type: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = target as MenuViewModel
        viewModel.viewModelScope.launch { runLogout(viewModel) }
    }
}
