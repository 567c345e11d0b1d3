package app.home.viewmodel

internal suspend fun smartRouteOfferPreferencesCoroutine(viewModel: HomeViewModel): Any? {
    // The use case needs no input, so Unit is passed.
    return viewModel.getOfferPreferencesUseCase.executeApi(Unit)
}
