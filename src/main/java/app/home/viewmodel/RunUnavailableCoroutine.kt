/*
 * Returns the restore-unavailable use case's untyped API result for this message.
 */
package app.home.viewmodel

import bonus.flags.BonusFlagSource

internal suspend fun runUnavailableCoroutine(viewModel: HomeViewModel, message: BonusFlagSource): Any? {
    return viewModel.mergeSessionRestoreUnavailableUseCase.executeApi(message)
}
