/*
 * Shows each smart-route-finished message as an alert that touching outside cannot dismiss, with
 * SwitchedFunction0 built from selector 3 as its listener.
 */
package app.home.viewmodel

import app.monthlysummary.ui.SwitchedFunction0
import com.lorvonix.domain.model.SmartRouteFinishedDTO
import kotlinx.coroutines.flow.FlowCollector

class SmartRouteFinishedCollector<T>(val viewModel: HomeViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) = Unit.also {
        val message = (value as SmartRouteFinishedDTO).message
        viewModel.showAlert(message, cancelleableOnTouchOutside = false,
            listener = SwitchedFunction0(viewModel, 3))
    }
}
