package availability

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.parammodel.StartTripParamModel
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * Accepts the offer from its overlay; an accepted offer opens the pickup screen, a failure is told
 * to the driver.
 */
class AcceptOfferListener(
    private val service: BaseTripService,
    private val offer: TripOfferUIModel,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        service.lifecycleScope.launch {
            when (val result = service.startTripUseCase.executeApi(StartTripParamModel(offer.id, offer.tagDistance, offer.isNextTrip))) {
                is ApiResult.Success -> service.showEvneVo(result.data, false)
                is ApiResult.Failure -> result.error.message?.let { service.tripManager.notifyMessage(it, false) }
            }
        }
    }
}
