/*
 * Runs the profile use case and returns its API result.
 */
package app.home.viewmodel

suspend fun HomeViewModel.observeIncomingUpdateFetch() =
    getProfileUseCase.executeApi(Unit)
