/*
 * Turns map camera events into tooltip work on the fragment's view model. When the camera stops,
 * it starts a tooltip-state collector in the view model's scope. A move caused by a gesture
 * launches a job that marks the tooltip as shown. System-caused moves do nothing.
 */
package mirinia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.location2.LatLon
import widget.map.CameraListener2

class MapEventListener(private val fragment: MiriNiaFragment) : CameraListener2 {

    override fun onCameraStopped(target: LatLon) {
        val viewModel: MiriNiaViewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            ToolTipStateCollector(viewModel).run()
        }
    }

    override fun invoke(reason: CameraListener2.CameraMoveReason) {
        when (reason) {
            CameraListener2.CameraMoveReason.GESTURE -> {
                val viewModel: MiriNiaViewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    SetToolTipShownJob(viewModel).execute()
                }
            }

            CameraListener2.CameraMoveReason.SYSTEM -> {
                // Do nothing
            }
        }
    }
}
