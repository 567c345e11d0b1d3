/*
 * Shows and clears an offer row's expired state around an animation: at the start the row shows
 * the offer's expiry text and clear button, and at the end both are hidden and the offer id goes
 * to the adapter's onExpiredOfferRemoved callback.
 */
package app.trip.request

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.view.isVisible
import com.lorvonix.domain.model.TripOfferUIModel

class ExpiredOfferAnimatorListener(
    private val holder: TripOffersAdapter.OfferViewHolder,
    private val offer: TripOfferUIModel,
    private val adapter: TripOffersAdapter

) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        holder.binding.apply {
            offerExpiredText.isVisible = true
            offerExpiredText.text = offer.expiredDescription
            buttonClearInvalidOffers.isVisible = true
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        holder.binding.apply {
            offerExpiredText.isVisible = false
            buttonClearInvalidOffers.isVisible = false
        }
        // Runs after the views are hidden; with no callback set, nothing further happens.
        adapter.onExpiredOfferRemoved?.invoke(offer.id)
    }
}
