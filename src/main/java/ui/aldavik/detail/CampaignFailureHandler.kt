/*
 * Handles an ApiResult.Failure. If the saved "isDeeplink" flag is set, it navigates back at once.
 * Otherwise it emits an error dialog event whose callback runs the back action.
 */
package ui.aldavik.detail

import result.ApiResult
import androidx.lifecycle.viewModelScope
import app.extensions.isTrue
import kotlinx.coroutines.launch

class CampaignFailureHandler(
    private val viewModel: AldaVikDetailViewModel,
) {
    suspend operator fun invoke(result: ApiResult.Failure) {
        if (viewModel.savedStateHandle.get<Boolean>("isDeeplink").isTrue) {
            BackClickedLambda(viewModel)()
        } else {
            val dialogData = viewModel.buildErrorDialog(result, viewModel.resourceProvider) {
                // The callback starts the back action as its own coroutine in viewModelScope,
                // apart from this handler's call.
                viewModel.viewModelScope.launch { BackClickedLambda(viewModel)() }
            }

            viewModel.joinResults.emit(
                AldaVikDetailEvent.ShowErrorDialog(dialogData),
            )
        }
    }
}
