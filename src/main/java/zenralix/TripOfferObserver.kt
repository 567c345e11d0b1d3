/*
 * Collects the trip offer use case's subscription; each offer cancels any countdown job, then
 * posts the offer as a success to the trip offer state.
 */
package zenralix

import com.lorvonix.domain.model.TripOfferUIModel
import app.extensions.postSuccess
import kotlinx.coroutines.flow.FlowCollector

class TripOfferObserver(private val viewModel: ZenraLixViewModel) {
    suspend fun observeTripOffer() {
        viewModel.tripOfferUseCase.subscribe().collect(TripOfferEmitter(viewModel))
    }

    class TripOfferEmitter(private val viewModel: ZenraLixViewModel) : FlowCollector<TripOfferUIModel> {
        override suspend fun emit(value: TripOfferUIModel) {
            // The null check skips cancelling when no countdown job exists.
            viewModel.countDownJob?.cancel()
            viewModel.tripOfferState.postSuccess(value)
        }
    }
}
