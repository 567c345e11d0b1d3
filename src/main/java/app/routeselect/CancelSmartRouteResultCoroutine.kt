package app.routeselect

import app.extensions.postSuccess
import com.lorvonix.domain.model.uimodel.CancelSmartRouteUIModel

/**
 * Publishes the cancel outcome as a success to cancelSmartRouteResult observers.
 */
internal suspend fun RouteSelectionViewModel.cancelSmartRouteResultCoroutine(uiModel: CancelSmartRouteUIModel) {
    cancelSmartRouteResult.postSuccess(uiModel)
}
