package app.routeselect

/**
 * Suspends until the cancel use case finishes and returns its result.
 */
internal suspend fun RouteSelectionViewModel.cancelSmartRouteCoroutine() =
    cancelSmartRouteUseCase.execute()
