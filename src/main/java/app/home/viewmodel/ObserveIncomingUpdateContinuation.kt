/*
 * Suspends while collecting incoming updates and passes each one to IncomingUpdateCollector.
 */
package app.home.viewmodel

suspend fun HomeViewModel.observeIncomingUpdate() {
    incomingUpdateUseCase.subscribe.collect(IncomingUpdateCollector(this))
}
