/*
 * Clears the service's pending offer, then sends a DENY rejection from the service's lifecycle
 * scope, so the click returns at once.
 */
package availability

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lorvonix.domain.model.DenyReasonType
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.parammodel.RejectTripParamModel
import kotlinx.coroutines.launch

/**
 * Turns the offer down from its overlay.
 */
class RejectOfferListener(
    private val service: BaseTripService,
    private val offer: TripOfferUIModel,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Cleared first, so the offer counts as answered while the request runs.
        service.pendingOffer = null
        service.lifecycleScope.launch {
            service.rejectTripUseCase.executeApi(RejectTripParamModel(offer.id, DenyReasonType.DENY))
        }
    }
}
