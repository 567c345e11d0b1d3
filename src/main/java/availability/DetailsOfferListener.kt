package availability

import android.view.View
import com.lorvonix.domain.model.TripOfferUIModel

/**
 * Opens the offer screen, where the offer's details can be read.
 */
class DetailsOfferListener(
    private val service: BaseTripService,
    private val offer: TripOfferUIModel,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        service.showTripOffer(offer)
    }
}
