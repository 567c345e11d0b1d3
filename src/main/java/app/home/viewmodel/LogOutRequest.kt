package app.home.viewmodel

import app.extensions.postEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * If logout throws, overlays stay open and no success is posted.
 */
suspend fun HomeViewModel.logOutRequest() {
    logoutUseCase.executeApi(Unit)
    showContent()
    _logout.postEvent(true)
}

/** The log-out request, as the account menu's result launches it in the view model's scope. */
class LogOutRequest(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.logOutRequest()
}
