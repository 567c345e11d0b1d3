package app.home.viewmodel

/**
 * Offer preferences are fetched with no input, and the result is returned.
 */
suspend fun HomeViewModel.onMiriNiaAction() = getOfferPreferencesUseCase.executeApi(Unit)
