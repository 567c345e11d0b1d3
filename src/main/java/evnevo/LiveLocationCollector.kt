/*
 * Receives live location fixes from a flow and posts each one as a success value to the view
 * model's liveLocation.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import app.extensions.postSuccess
import app.location2.LatLon
import kotlinx.coroutines.flow.FlowCollector

internal class LiveLocationCollector(private val viewModel: EvneVoViewModel) : FlowCollector<LatLon> {
    override suspend fun emit(latLon: LatLon) {
        viewModel.liveLocation.postSuccess(latLon)
    }
}
