/*
 * Turns reconnection status values into snackbar states posted to driverStatus. WAITING_RECONNECT
 * shows a red driver-connection message. CONNECTED and UNKNOWN hide the snackbar, and any other
 * value leaves the snackbar as it is.
 */
package app.trip3

import android.graphics.Color
import app.extensions.postSuccess
import app.feedback2.LiveDataObserver
import com.lorvonix.domain.model.ReconnectionStatusType
import kotlinx.coroutines.flow.FlowCollector

class ReconnectionStatusObserver(viewModel: TripViewModel) : BaseTripObserver(viewModel) {
    override suspend operator fun invoke() {
        viewModel.reconnection.subscribe.collect(ReconnectionStatusCollector(viewModel))
    }

    class ReconnectionStatusCollector(val viewModel: TripViewModel) :
        FlowCollector<ReconnectionStatusType> {
        override suspend fun emit(value: ReconnectionStatusType) {
            when (value) {
                ReconnectionStatusType.WAITING_RECONNECT -> viewModel.driverStatus.postSuccess(
                    LiveDataObserver.SnackbarState.Show(
                        Color.RED,
                        null, -2,
                        viewModel.resourceProvider.getString(R.string.message_driver_connection)
                    )
                )

                // UNKNOWN is treated like CONNECTED, so an unclear state never keeps the warning
                // on screen.
                ReconnectionStatusType.CONNECTED,
                ReconnectionStatusType.UNKNOWN -> viewModel.driverStatus.postSuccess(LiveDataObserver.SnackbarState.Hidden)

                else -> Unit
            }
        }
    }
}
