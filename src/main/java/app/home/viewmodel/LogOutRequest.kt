package app.home.viewmodel

import app.extensions.postEvent

/**
 * If logout throws, overlays stay open and no success is posted.
 */
suspend fun HomeViewModel.logOutRequest() {
    logoutUseCase.executeApi(Unit)
    showContent()
    _logout.postEvent(true)
}
