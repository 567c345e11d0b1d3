/*
 * Suspends while collecting smart-route-finished events, each shown by
 * SmartRouteFinishedCollector.
 */
package app.home.viewmodel

suspend fun HomeViewModel.observeSmartRouteFinished() {
    smartRouteFinishedUseCase.subscribe.collect(SmartRouteFinishedCollector(this))
}
