/*
 * Copies a ValueAnimator's current value, as alpha, onto an offer row's card, title and subtitle
 * on each frame.
 */
package app.trip.request

import android.animation.ValueAnimator

class OfferAlphaUpdateListener(private val holder: TripOffersAdapter.OfferViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        holder.binding.apply {
            // The cast needs a Float-valued animator; any other value type throws here.
            offerCard.alpha = animator.animatedValue as Float
            offerTitle.alpha = animator.animatedValue as Float
            offerSubtitle.alpha = animator.animatedValue as Float
        }
    }
}
