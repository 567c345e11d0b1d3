package app.service

import androidx.lifecycle.LifecycleService
import com.lorvonix.domain.model.TripOfferUIModel

/**
 * Base of the app's lifecycle-aware services: work they launch runs in lifecycleScope (see
 * app.extensions.execute) and ends when the service is destroyed. A service that shows trip offers
 * outside the app answers the offer's click and action here.
 */
abstract class BaseService : LifecycleService() {

    /**
     * The driver tapped the offer shown by this service.
     */
    abstract fun handleOfferClick(offer: TripOfferUIModel)

    /**
     * The driver took the offer's action (accept) from outside the app.
     */
    abstract fun handleOfferAction(offer: TripOfferUIModel)
}
