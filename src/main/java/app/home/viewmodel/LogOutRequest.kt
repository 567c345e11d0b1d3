package app.home.viewmodel

import app.extensions.postSuccess

/**
 * If logout throws, overlays stay open and no success is posted.
 */
suspend fun HomeViewModel.logOutRequest() {
    logoutUseCase.executeApi(Unit)
    overlayManager.dismissAll()
    bannerMutable.postSuccess(true)
}
