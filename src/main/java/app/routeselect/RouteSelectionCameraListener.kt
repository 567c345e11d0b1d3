/*
 * Reacts to map camera movement on the route selection screen: a gesture start shows the loading
 * state, and a stop clears it, then either just records the new centre or replaces any running
 * lookup with a reverse-geocoding search whose address is written to the view model.
 */
package app.routeselect

import androidx.lifecycle.viewModelScope
import app.extensions.distanceBetween
import app.extensions.isTrue
import app.extensions.postSuccess
import app.location2.LatLon
import result.ApiResult
import result.isSuccess
import com.lorvonix.domain.model.parammodel.ReverseGeocodingParamModel
import com.lorvonix.domain.model.uimodel.ReverseGeocodingUIModel
import kotlinx.coroutines.launch
import widget.map.CameraListener2

class RouteSelectionCameraListener(private val viewModel: RouteSelectionViewModel) : CameraListener2 {
    override fun invoke(reason: CameraListener2.CameraMoveReason) {
        when (reason) {
            CameraListener2.CameraMoveReason.GESTURE -> {
                viewModel.routeLoadingState.postSuccess(true)
            }
            else -> {}
        }
    }

    override fun onCameraStopped(point: LatLon) {
        if (viewModel.routeLoading.value?.content.isTrue()) {
            viewModel.routeLoadingState.postSuccess(false)
        }

        // The shortcuts below apply only once both a location and an address exist; before that,
        // every stop starts a lookup.
        if (viewModel.selectedLocation != null && viewModel.addressNameLive.value != null) {
            // A raised selection flag consumes exactly one stop: it is cleared and the point
            // stored without a lookup.
            if (viewModel.isSelectionEnabled.value.isTrue()) {
                viewModel.isSelectionEnabled.value = false
                viewModel.selectedLocation = point
                return
            }
            // Small camera moves keep the current address without a new lookup
            if (viewModel.selectedLocation?.let { it.distanceBetween(point) >= 5f } == false) {
                // Example: a distance of 3 makes the check false and returns here, while 5 or more
                // falls through to a new lookup.
                viewModel.selectedLocation = point
                return
            }
        }

        // Cancelling the previous job keeps an older, slower lookup from overwriting the address
        // of a newer point.
        viewModel.searchJob?.cancel()
        viewModel.searchJob = viewModel.viewModelScope.launch {
            val result = viewModel.reverseGeocodingUseCase.execute(
                ReverseGeocodingParamModel(point.latitude, point.longitude)
            )
            if (result.isSuccess()) {
                viewModel.addressName.value =
                    ((result as ApiResult.Success<*>).data as ReverseGeocodingUIModel).address
            }
        }

        viewModel.selectedLocation = point
    }
}
