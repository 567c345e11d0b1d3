package com.dranebex.core.models.chat

import java.io.Serializable

/**
 * Customer satisfaction (CSAT) survey of a conversation, with the form and any response given.
 */
data class KusSatisfaction(
    val id: String,
    val conversationId: String? = null,
    val form: KusSatisfactionForm? = null,
    val response: KusSatisfactionResponse? = null,
    val createdAt: Long? = null,
    val lockedAt: Long? = null
) : Serializable

data class KusSatisfactionForm(
    val introduction: String? = null,
    val ratingPrompt: String? = null,
    val scale: KusSatisfactionScale? = null,
    val questions: List<KusSatisfactionQuestion>? = null
) : Serializable

data class KusSatisfactionQuestion(
    val id: String,
    val type: String? = null,
    val prompt: String? = null,
    val options: List<KusSatisfactionOption>? = null,
    val required: Boolean = false
) : Serializable

/**
 * An option of a radio or checkbox question: the value sent and the label shown.
 */
data class KusSatisfactionOption(
    val value: String,
    val displayName: String? = null
) : Serializable

data class KusSatisfactionResponse(
    val rating: Int? = null,
    val answers: List<KusSatisfactionAnswer>? = null
) : Serializable

data class KusSatisfactionAnswer(
    val id: String,
    val answer: String? = null,
    val values: List<String>? = null,
    val valuesRaw: List<String>? = null
) : Serializable

/**
 * The rating scale: its kind, number of options and the labels of both ends.
 */
data class KusSatisfactionScale(
    val type: KusSatisfactionScaleType? = null,
    val options: Int? = null,
    val labelLow: String? = null,
    val labelHigh: String? = null
) : Serializable

enum class KusSatisfactionScaleType { THUMB, NUMBER, EMOJI }

/**
 * Body sent when submitting or editing a CSAT response.
 */
data class KusSatisfactionNetworkPostBody(
    val rating: Int? = null,
    val answers: List<KusSatisfactionAnswer>? = null
)
