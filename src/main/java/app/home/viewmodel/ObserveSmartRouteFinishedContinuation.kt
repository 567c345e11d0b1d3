package app.home.viewmodel

suspend fun HomeViewModel.observeSmartRouteFinished() {
    // Suspends while the flow runs; each finish shows one alert.
    smartRouteFinishedUseCase.smartRouteFinished().collect(SmartRouteFinishedCollector(this))
}
