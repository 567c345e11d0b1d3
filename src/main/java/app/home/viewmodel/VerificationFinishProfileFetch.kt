/*
 * Runs the profile use case and returns its API result.
 */
package app.home.viewmodel

suspend fun HomeViewModel.verificationFinishProfileFetch() =
    getProfileUseCase.executeApi(Unit)
