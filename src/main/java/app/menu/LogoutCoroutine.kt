package app.menu

import androidx.lifecycle.viewModelScope
import app.extensions.postSuccess
import kotlinx.coroutines.launch

// Runs the logout use case, clears the overlay state and publishes the result.
suspend fun runLogout(viewModel: MenuViewModel) {
  viewModel.logoutUseCase.executeApi(Unit)
  // Overlay state is cleared only after the logout use case returns.
  viewModel.overlayManager.postIdle()
  viewModel.mutableLogoutResult.postSuccess(true)
}

/**
 * The positive button of the menu's logout confirmation: starts [runLogout] in the view model's
 * scope, so the button returns at once.
 */
class LogoutAction(private val viewModel: MenuViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.viewModelScope.launch { runLogout(viewModel) }
  }
}
