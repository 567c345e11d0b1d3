package app.home.viewmodel

import com.lorvonix.domain.model.uimodel.OfferPreferencesUiModel
import kotlin.coroutines.Continuation
import result.ApiResult

/**
 * Offer preferences are fetched with no input, and the result is returned.
 */
suspend fun HomeViewModel.onMiriNiaAction() = getOfferPreferencesUseCase.executeApi(Unit)

/** The zone-choice entry's request as the home screen's click hands it to executeWithDefaults. */
class OnMiriNiaActionContinuation(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend () -> ApiResult<OfferPreferencesUiModel> {
    override suspend fun invoke() = viewModel.onMiriNiaAction()
}
