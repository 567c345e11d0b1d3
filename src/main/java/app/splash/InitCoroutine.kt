/*
 * Runs the merged init use case with the force flag, launches session restore on success and
 * passes failures to errorHandler.
 */
package app.splash

import com.lorvonix.ui.splash.SplashViewModel
import androidx.lifecycle.viewModelScope
import result.handle
import kotlinx.coroutines.launch

suspend fun SplashViewModel.init(force: Boolean) {
    mergeInitUseCase.value.invoke(force).handle(
        onSuccess = { viewModelScope.launch { restore() } },
        onFailure = ::errorHandler
    )
}
