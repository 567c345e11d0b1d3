/*
 * Reports the end of an offer row's animation by passing the offer id to the adapter's
 * onOfferAnimationEnd callback, if one is set.
 */
package app.trip.request

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.lorvonix.domain.model.TripOfferUIModel

class OfferAnimationEndListener(
    private val adapter: TripOffersAdapter,
    private val offer: TripOfferUIModel
) : AnimatorListenerAdapter(){

    override fun onAnimationEnd(animator: Animator) {
        adapter.onOfferAnimationEnd?.invoke(offer.id)
    }
}
