package app.home.viewmodel

import com.lorvonix.domain.model.uimodel.OfferPreferencesUiModel
import kotlin.coroutines.Continuation
import result.ApiResult

internal suspend fun smartRouteOfferPreferencesCoroutine(viewModel: HomeViewModel): Any? {
    // The use case needs no input, so Unit is passed.
    return viewModel.getOfferPreferencesUseCase.executeApi(Unit)
}

/** The smart-route entry's request, as the home screen's retry click hands it to executeWithDefaults. */
internal class SmartRouteOfferPreferencesCoroutine(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend () -> ApiResult<OfferPreferencesUiModel> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = smartRouteOfferPreferencesCoroutine(viewModel) as ApiResult<OfferPreferencesUiModel>
}
