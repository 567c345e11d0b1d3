package app.routeselect

import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

/**
 * Shows the failure using the view model's resources, with DefaultErrorMessage supplied.
 */
internal suspend fun RouteSelectionViewModel.showRouteErrorCoroutine(failure: ApiResult.Failure) {
    showError(failure, resources, DefaultErrorMessage())
}
