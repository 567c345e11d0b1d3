package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionScale
import com.dranebex.core.models.chat.KusUser

/**
 * The satisfaction survey row of a conversation.
 */
data class KusUIChatSatisfaction(
    val id: String,
    val introduction: String?,
    val ratingPrompt: String?,
    val scale: KusSatisfactionScale?,
    val rating: Int?,
    val lockedAt: Long?,
    val hasFollowupQuestion: Boolean,
    val user: KusUser?,
    val createdAt: Long?,
    val satisfaction: KusSatisfaction
)

/**
 * The survey as a row, shown as coming from [user]; it has a follow-up when the form has
 * questions.
 */
fun KusSatisfaction.asUIModel(user: KusUser?): KusUIChatSatisfaction = KusUIChatSatisfaction(
    id = id,
    introduction = form?.introduction,
    ratingPrompt = form?.ratingPrompt,
    scale = form?.scale,
    rating = response?.rating,
    lockedAt = lockedAt,
    hasFollowupQuestion = !form?.questions.isNullOrEmpty(),
    user = user,
    createdAt = createdAt,
    satisfaction = this
)

/**
 * Taps on the satisfaction row: a rating picked, or the follow-up questions opened.
 */
interface SatisfactionRatingItemListener {
    fun onRatingClicked(rating: Int, satisfaction: KusUIChatSatisfaction)

    fun changeFeedbackClicked(satisfaction: KusUIChatSatisfaction, disabled: Boolean)
}
