package app.menu

import app.extensions.postSuccess

// Runs the logout use case, clears the overlay state and publishes the result.
suspend fun runLogout(viewModel: MenuViewModel) {
  viewModel.logoutUseCase.executeApi(Unit)
  // Overlay state is cleared only after the logout use case returns.
  viewModel.overlayManager.postIdle()
  viewModel.mutableLogoutResult.postSuccess(true)
}
