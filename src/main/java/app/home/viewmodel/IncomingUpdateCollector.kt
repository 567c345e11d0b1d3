package app.home.viewmodel

import app.extensions.execute
import com.lorvonix.data.model.event.IncomingUpdateReasonType
import kotlinx.coroutines.flow.FlowCollector

/**
 * T is unchecked; every emitted value must be an IncomingUpdateReasonType or the cast throws.
 */
class IncomingUpdateCollector<T>(val viewModel: HomeViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value as IncomingUpdateReasonType) {
            IncomingUpdateReasonType.ANNOUNCEMENT -> viewModel.getAnnouncements(withFilter = false)
            // Loyalty degree and priority share one refresh-then-profile pair.
            IncomingUpdateReasonType.LOYALTY_DEGREE, IncomingUpdateReasonType.PRIORITY -> viewModel.execute(ObserveIncomingUpdateRefresh(viewModel), ObserveIncomingUpdateProfile(viewModel))
            // Reasons not listed here are ignored.
            IncomingUpdateReasonType.BIO_VERIFICATION -> {
                viewModel.analytics.trackEvent("BioVerificationSocketFired")
                viewModel.execute(ObserveIncomingUpdateFetch(viewModel), ObserveIncomingUpdateFetchResult(viewModel))
            }
            else -> Unit
        }
    }
}
