/*
 * Renders a chat satisfaction survey row: intro text, rating prompt, scale labels, up to five
 * rating icons, an optional follow-up button, the agent avatar and a timestamp. bind is the only
 * entry point. It first works out whether the survey is locked, then calls setRatingsView to
 * choose icon visibility and artwork. Only when the survey is unlocked does it call
 * setRatingsClickListener to wire taps. Each branch sets both the shown and the hidden state of
 * its views because holders are reused across rows.
 */
package com.dranebex.ui.ui.chat.itemview

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.chat.KusSatisfactionScaleType
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusItemChatSatisfactionFormBinding
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.SatisfactionRatingItemListener
import com.dranebex.ui.utils.extensions.asMessageTimestampText
import com.dranebex.ui.utils.extensions.hide
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.dranebex.ui.utils.helpers.KusFileUtil
import java.util.Date

internal class KusChatSatisfactionItemViewHolder private constructor(
    val binding: KusItemChatSatisfactionFormBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The row is inflated without attaching it to parent, since RecyclerView attaches rows
         * itself.
         */
        fun from(parent: ViewGroup): KusChatSatisfactionItemViewHolder {
            val binding = KusItemChatSatisfactionFormBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return KusChatSatisfactionItemViewHolder(binding)
        }
    }

    /**
     * Looks up one point's icon by resource name. For example, NUMBER with point 3 and rating 3
     * gives ic_kus_number_3_color, and every other point gets its _grey variant, so an unrated
     * survey (rating 0) shows all icons grey. Any scale type other than THUMB or NUMBER uses the
     * emoji set.
     */
    private fun getRatingDrawable(
        ratingType: KusSatisfactionScaleType,
        point: Int,
        rating: Int,
    ): Drawable? {
        val iconSource = when (ratingType) {
            KusSatisfactionScaleType.THUMB -> "thumb"
            KusSatisfactionScaleType.NUMBER -> "number"
            else -> "emoji"
        }
        val colorStatus = if (point == rating) "color" else "grey"
        val iconName = "@drawable/ic_kus_${iconSource}_${point}_$colorStatus"
        val resId =
            itemView.resources.getIdentifier(iconName, "drawable", KusFileUtil.getContext().packageName)
        // getIdentifier returns 0 when no drawable has that name, so a missing icon yields null
        // and the ImageView shows nothing.
        return if (resId == 0) null else ContextCompat.getDrawable(KusFileUtil.getContext(), resId)
    }

    /**
     * Each icon reports its fixed position 1 to 5, not its index among the visible icons, so a
     * three-option scale sends 1, 3 or 5.
     */
    private fun setRatingsClickListener(
        clickListener: SatisfactionRatingItemListener,
        data: KusUIChatSatisfaction,
    ) {
        binding.ratingLayout.ivRating1.setOnClickListener {
            clickListener.onRatingClicked(1, data)
        }

        binding.ratingLayout.ivRating2.setOnClickListener {
            clickListener.onRatingClicked(2, data)
        }

        binding.ratingLayout.ivRating3.setOnClickListener {
            clickListener.onRatingClicked(3, data)
        }

        binding.ratingLayout.ivRating4.setOnClickListener {
            clickListener.onRatingClicked(4, data)
        }

        binding.ratingLayout.ivRating5.setOnClickListener {
            clickListener.onRatingClicked(5, data)
        }
    }

    private fun setRatingsView(data: KusUIChatSatisfaction) {
        // With no scale, five options are assumed. Icons 1 and 5 are not changed here, and the
        // middle icons follow the count: 2 options show 1 and 5, 3 or 4 options show 1, 3 and 5,
        // and 5 or more show all five.
        val ratingOptions = data.scale?.options ?: 5

        binding.ratingLayout.ivRating3.visibility =
            if (ratingOptions > 2) View.VISIBLE else View.GONE
        binding.ratingLayout.ivRating2.visibility =
            if (ratingOptions > 4) View.VISIBLE else View.GONE
        binding.ratingLayout.ivRating4.visibility =
            if (ratingOptions > 4) View.VISIBLE else View.GONE

        val ratingType = data.scale?.type ?: KusSatisfactionScaleType.EMOJI
        val ratingInt = data.rating ?: 0

        // Artwork is set on all five icons, hidden ones included.
        binding.ratingLayout.ivRating1.setImageDrawable(
            getRatingDrawable(ratingType, 1, ratingInt)
        )
        binding.ratingLayout.ivRating2.setImageDrawable(
            getRatingDrawable(ratingType, 2, ratingInt)
        )
        binding.ratingLayout.ivRating3.setImageDrawable(
            getRatingDrawable(ratingType, 3, ratingInt)
        )
        binding.ratingLayout.ivRating4.setImageDrawable(
            getRatingDrawable(ratingType, 4, ratingInt)
        )
        binding.ratingLayout.ivRating5.setImageDrawable(
            getRatingDrawable(ratingType, 5, ratingInt)
        )
    }

    fun bind(data: KusUIChatSatisfaction, clickListener: SatisfactionRatingItemListener) {
        binding.tvIntroduction.text = data.introduction
        binding.tvRatingPrompt.text = data.ratingPrompt
        binding.tvHighLabel.text = data.scale?.labelHigh
        binding.tvLowLabel.text = data.scale?.labelLow

        // The survey counts as locked only when lockedAt is a positive millisecond timestamp
        // already in the past; null or 0 leaves it open.
        val disabled =
            data.lockedAt != null && data.lockedAt > 0 && data.lockedAt < Date().time

        // data.rating being null means we have not yet responded.
        if (data.hasFollowupQuestion && data.rating != null && data.rating > 0) {
            val label = if (disabled) {
                KusFileUtil.getContext().getString(R.string.kus_view_feedback)
            } else {
                KusFileUtil.getContext().getString(R.string.kus_change_feedback)
            }
            binding.btnChangeFeedback.text = label
            binding.divider.show()
            binding.btnChangeFeedback.show()
            binding.btnChangeFeedback.setOnClickListener {
                clickListener.changeFeedbackClicked(data, disabled)
            }
        } else {
            binding.btnChangeFeedback.remove()
            binding.divider.remove()
        }

        setRatingsView(data)
        if (!disabled) {
            setRatingsClickListener(clickListener, data)
        } else {
            // Listeners are cleared explicitly because a recycled holder may still carry the ones
            // set by an earlier unlocked bind.
            binding.ratingLayout.ivRating1.setOnClickListener(null)
            binding.ratingLayout.ivRating2.setOnClickListener(null)
            binding.ratingLayout.ivRating3.setOnClickListener(null)
            binding.ratingLayout.ivRating4.setOnClickListener(null)
            binding.ratingLayout.ivRating5.setOnClickListener(null)
        }

        val user = data.user
        if (user == null) {
            binding.agentAvatar.hide()
        } else {
            binding.agentAvatar.show()
            binding.agentAvatar.setAvatarView(user.displayName, user.avatarUrl)
        }

        val createdAt = data.createdAt
        if (createdAt == null) {
            binding.tvTimestamp.remove()
        } else {
            binding.tvTimestamp.show()
            binding.tvTimestamp.text = createdAt.asMessageTimestampText(itemView.context)
        }
    }
}
