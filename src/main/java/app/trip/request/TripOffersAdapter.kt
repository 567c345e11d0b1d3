package app.trip.request

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTripOfferBinding
import candidate.onboarding.CandidateFormState
import com.lorvonix.domain.model.TripOfferUIModel

/**
 * The offers of the trip request screen, oldest first. A valid offer can be accepted or rejected
 * and is rejected by itself when its reject time runs out; an expired offer (no longer valid, or
 * given a message: withdrawn by the rider or its accept refused) fades out with its expired text
 * and is then removed.
 */
class TripOffersAdapter(
    private val onNavigate: (TripOfferUIModel) -> Unit,
    private val onOfferRemoved: (String) -> Unit,
    private val onClearOffer: (TripOfferUIModel) -> Unit,
    private val socketInit: (TripOfferUIModel) -> Unit,
    private val setViewState: (Boolean) -> Unit,
    private val candidateFormState: CandidateFormState,
) : ListAdapter<TripOfferUIModel, TripOffersAdapter.OfferViewHolder>(OfferDiffCallback()) {

    /** Called with the id of an expired offer once its fade-out has ended. */
    var onExpiredOfferRemoved: ((String) -> Unit)? = onOfferRemoved

    /** Called with the id of a valid offer whose reject time has run out. */
    var onOfferAnimationEnd: ((String) -> Unit)? = null

    class OfferDiffCallback : DiffUtil.ItemCallback<TripOfferUIModel>() {
        override fun areItemsTheSame(oldItem: TripOfferUIModel, newItem: TripOfferUIModel) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: TripOfferUIModel, newItem: TripOfferUIModel) = oldItem == newItem
    }

    class OfferViewHolder(val binding: ItemTripOfferBinding) : RecyclerView.ViewHolder(binding.root) {
        /** The running fade-out or countdown of the bound offer. */
        var animator: ValueAnimator? = null
    }

    /** Shows [offers] in place of the current list. */
    fun setOffers(offers: List<TripOfferUIModel>) = submitList(offers.toMutableList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder =
        OfferViewHolder(ItemTripOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = getItem(position)
        stopAnimation(holder)
        holder.binding.apply {
            offerTitle.text = offer.start?.address.orEmpty()
            offerSubtitle.text = offer.destination?.address.orEmpty()
            offerCard.alpha = 1f
            offerTitle.alpha = 1f
            offerSubtitle.alpha = 1f
            offerExpiredText.isVisible = false
            buttonClearInvalidOffers.isVisible = false
            buttonAccept.isEnabled = !offer.isExpired()
            buttonReject.isEnabled = !offer.isExpired()
            buttonAccept.setOnClickListener { onNavigate(offer) }
            buttonReject.setOnClickListener { socketInit(offer) }
            buttonClearInvalidOffers.setOnClickListener { onClearOffer(offer) }
        }
        holder.animator = if (!offer.isExpired()) startCountdown(offer) else startFadeOut(holder, offer)
    }

    private fun TripOfferUIModel.isExpired() = !isValid || expiredDescription.isNotEmpty()

    override fun onViewRecycled(holder: OfferViewHolder) {
        stopAnimation(holder)
        super.onViewRecycled(holder)
    }

    /** A cancelled animation reports no end, so a rebound row neither expires nor times out. */
    private fun stopAnimation(holder: OfferViewHolder) {
        holder.animator?.apply {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
        holder.animator = null
    }

    override fun onCurrentListChanged(previousList: MutableList<TripOfferUIModel>, currentList: MutableList<TripOfferUIModel>) {
        setViewState(currentList.isNotEmpty())
    }

    /** The reject time counts down from when the offer was first shown; none is set for 0. */
    private fun startCountdown(offer: TripOfferUIModel): ValueAnimator? {
        if (offer.rejectTime <= 0) return null
        val elapsed = if (offer.offerTime > 0) System.currentTimeMillis() - offer.offerTime else 0L
        val remaining = (offer.rejectTime * 1000L - elapsed).coerceAtLeast(0L)
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = remaining
            addListener(OfferAnimationEndListener(this@TripOffersAdapter, offer))
            start()
        }
    }

    private fun startFadeOut(holder: OfferViewHolder, offer: TripOfferUIModel): ValueAnimator =
        ValueAnimator.ofFloat(1f, 0.3f).apply {
            duration = EXPIRED_FADE_MILLIS
            addUpdateListener(OfferAlphaUpdateListener(holder))
            addListener(ExpiredOfferAnimatorListener(holder, offer, this@TripOffersAdapter))
            start()
        }

    companion object {
        /** How long an expired offer stays on screen while it fades. */
        const val EXPIRED_FADE_MILLIS = 3000L
    }
}
